/*
 * Holds a ConstraintLayout root and one RecyclerView, both handed in by the caller; there is no
 * inflate or bind here, so the views must already be found before construction.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_tp_learn, the TP Learn tab: the list of subjects. Built by VelreFenBindingInflater.
 */
public final class FragmentVelreFenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCourses;

  public FragmentVelreFenBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCourses) {
    this.rootView = rootView;
    this.rvCourses = rvCourses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
