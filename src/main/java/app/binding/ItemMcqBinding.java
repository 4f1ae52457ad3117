/*
 * Binds a multiple-choice option row whose root is a ConstraintLayout, exposing an icon, a
 * MaterialCardView, an AppCompatTextView for analysis and the option text. The two-argument
 * inflate requires five child IDs in a fixed order and throws naming the first one missing. The
 * mcq_bg LinearLayout must be present but is not kept in any field. The three-argument form
 * attaches the row to a parent only after every lookup has passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

public final class ItemMcqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMcqOption;

  @NonNull
  public final MaterialCardView mcqOption;

  /**
   * tvAnalysis is typed as AppCompatTextView, not TextView, so the layout must declare that class
   * or a subclass, or the cast during inflate throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvAnalysis;

  @NonNull
  public final TextView tvMcqOption;

  public ItemMcqBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMcqOption,
      @NonNull MaterialCardView mcqOption, @NonNull AppCompatTextView tvAnalysis,
      @NonNull TextView tvMcqOption) {
    this.rootView = rootView;
    this.ivMcqOption = ivMcqOption;
    this.mcqOption = mcqOption;
    this.tvAnalysis = tvAnalysis;
    this.tvMcqOption = tvMcqOption;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMcqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ItemMcqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemMcqBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      // Parent receives the root only when attachToParent is true, parent is non-null and all five
      // lookups succeeded.
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemMcqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_mcq, parent, false);
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so after a break id identifies the first
      // absent view in this order: iv_mcq_option, mcq_bg, mcq_option, tv_analysis, tv_mcq_option.
      id = R.id.iv_mcq_option;
      ImageView ivMcqOption = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMcqOption == null) {
        break missingId;
      }

      // mcq_bg is required here, since a missing one aborts inflation, but it is not handed to the
      // constructor.
      id = R.id.mcq_bg;
      LinearLayout mcqBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mcqBg == null) {
        break missingId;
      }

      id = R.id.mcq_option;
      // The cast to MaterialCardView fails with ClassCastException if the layout declares a plain
      // CardView under this ID.
      MaterialCardView mcqOption = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (mcqOption == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      AppCompatTextView tvAnalysis = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_mcq_option;
      TextView tvMcqOption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMcqOption == null) {
        break missingId;
      }

      return new ItemMcqBinding((ConstraintLayout) rootView, ivMcqOption, mcqOption, tvAnalysis,
          tvMcqOption);
    }
    // Example: if iv_mcq_option exists but mcq_bg does not, the block breaks at the second step
    // and the message names mcq_bg, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
