/*
 * Groups references for a section whose root is a ConstraintLayout: three ItemRowBinding rows, a
 * ProgressLayoutBinding, a plain View and a label TextView. It has no inflate method, so it is
 * built only through its constructor, which stores whatever views and nested bindings the caller
 * passes. getRoot returns the ConstraintLayout passed in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutPartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemRowBinding itemOne;

  @NonNull
  public final View view;

  @NonNull
  public final ItemRowBinding itemTwo;

  @NonNull
  public final ItemRowBinding itemThree;

  @NonNull
  public final ProgressLayoutBinding progressLayout;

  @NonNull
  public final TextView lbl;

  /**
   * itemOne, itemTwo and itemThree share a type and are separated only by view, so the argument
   * order decides which row each field refers to.
   */
  public LayoutPartBinding(@NonNull ConstraintLayout rootView, @NonNull ItemRowBinding itemOne,
      @NonNull View view, @NonNull ItemRowBinding itemTwo, @NonNull ItemRowBinding itemThree,
      @NonNull ProgressLayoutBinding progressLayout, @NonNull TextView lbl) {
    this.rootView = rootView;
    this.itemOne = itemOne;
    this.view = view;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.progressLayout = progressLayout;
    this.lbl = lbl;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
