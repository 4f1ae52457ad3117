/*
 * Pairs a ConstraintLayout root with the custom button inside it; the constructor only stores the
 * two views it is given, and getRoot returns the layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.ui.common.component.MedAceButton;

public final class MedAceButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceButton button;

  public MedAceButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedAceButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
