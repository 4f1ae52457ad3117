/*
 * Inflates the dashboard Mcq of day item and keeps its root, a MedAceButton, a title image and a
 * title text. The two-argument inflate checks five children in a fixed order and throws with the
 * first missing id. The single-argument and three-argument forms delegate to it, and the latter
 * attaches the result when asked.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class McqOfDayItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Filled from the child with id btn_mcq_try_answering.
   */
  public final MedAceButton btnTryAnswering;

  public final ImageView ivMcqTitleImage;

  public final TextView tvMcqTitle;

  public McqOfDayItemBinding(ConstraintLayout rootView,
      MedAceButton btnTryAnswering, ImageView ivMcqTitleImage,
      TextView tvMcqTitle) {
    this.rootView = rootView;
    this.btnTryAnswering = btnTryAnswering;
    this.ivMcqTitleImage = ivMcqTitleImage;
    this.tvMcqTitle = tvMcqTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static McqOfDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: inflated without container layout parameters and left detached.
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static McqOfDayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    McqOfDayItemBinding binding = inflate(inflater, parent);
    // Requires both a true flag and a non-null parent to attach; otherwise the binding is returned
    // detached.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static McqOfDayItemBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Never attached here; a parent, if any, only provides layout parameters.
    View rootView = inflater.inflate(R.layout.item_tp_dash_board_mcq_of_day, parent, false);
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_mcq_try_answering;
      MedAceButton btnTryAnswering = (MedAceButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTryAnswering == null) {
        break missingId;
      }

      // card_mcq_container and tv_mcq_of_day must exist, though neither is stored; lookups search
      // the whole subtree below the root, so views nested inside the card are still found.
      id = R.id.card_mcq_container;
      CardView cardMcqContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardMcqContainer == null) {
        break missingId;
      }

      id = R.id.iv_mcq_title_image;
      ImageView ivMcqTitleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMcqTitleImage == null) {
        break missingId;
      }

      id = R.id.tv_mcq_of_day;
      TextView tvMcqOfDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMcqOfDay == null) {
        break missingId;
      }

      id = R.id.tv_mcq_title;
      TextView tvMcqTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMcqTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all five lookups succeed, so a wrong
      // root type surfaces as ClassCastException.
      return new McqOfDayItemBinding((ConstraintLayout) rootView, btnTryAnswering,
          ivMcqTitleImage, tvMcqTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
