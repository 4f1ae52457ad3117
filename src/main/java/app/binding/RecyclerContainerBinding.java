/*
 * Pairs a ConstraintLayout root, returned by getRoot, with a RecyclerView supplied by the caller.
 * There is no inflate or bind method here, so instances come only from the constructor.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerContainerBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public RecyclerContainerBinding(ConstraintLayout rootLayout,
      RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
