/*
 * Holds a ConstraintLayout root, two generic views, twelve text views and a variant number chosen
 * by the caller. There is no inflate or bind method, so the caller supplies every view and the
 * variant value.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class VariantItemBinding implements ViewBinding {
  /**
   * Stored as given with no range check, unlike MultiVariantBinding, where each constructor fixes
   * it; getRoot ignores it.
   */
  public final int variant;

  public final ConstraintLayout rootLayout;

  public final View firstView;

  public final View secondView;

  public final TextView textView1;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  /**
   * Text views are passed in numeric order 1 to 12, while the fields are declared in string order
   * (1, 10, 11, 12, 2 and so on), so match arguments by number, not by declaration position.
   */
  public VariantItemBinding(ConstraintLayout rootLayout, View firstView,
      View secondView, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView textView10, TextView textView11,
      TextView textView12, int variant) {
    this.variant = variant;
    this.rootLayout = rootLayout;
    this.firstView = firstView;
    this.secondView = secondView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
