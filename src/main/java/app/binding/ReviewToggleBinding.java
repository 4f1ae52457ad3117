/*
 * Binds the review toggle bar so a screen can reach its switch, icon, label and title without
 * repeated lookups. The shorter inflate overloads default to no parent and no attachment and end
 * in the three-argument form. That form inflates layout_review_questions_toggle detached, attaches
 * it only on request and hands the root to bind. bind resolves four views in order and either
 * returns a binding whose fields are all non-null or throws a NullPointerException naming the
 * first absent id.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * Binding of layout_review_questions_toggle, the bar above a test review: the back/grid icon (also
 * extraView), the question number title that opens the question panel, and the show/hide switch.
 */
public final class ReviewToggleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat btnToggleShowHideQ;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvShowHide;

  @NonNull
  public final TextView txtTitle;

  /** The same object as {@link #ivBack}, under the name other callers use. */
  @NonNull
  public final AppCompatImageView extraView;

  public ReviewToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat btnToggleShowHideQ, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvShowHide, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnToggleShowHideQ = btnToggleShowHideQ;
    this.ivBack = ivBack;
    this.tvShowHide = tvShowHide;
    this.txtTitle = txtTitle;
    // extraView is a second reference to ivBack, not a separate view, so a visibility change or
    // listener set through one applies to the other.
    this.extraView = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ReviewToggleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_review_questions_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewToggleBinding bind(@NonNull View rootView) {
    // id holds whichever lookup is running, so the exception names the first missing view in the
    // order btnToggleShowHideQ, ivBack, tvShowHide, txt_title.
    int id;
    missingId: {
      id = R.id.btnToggleShowHideQ;
      SwitchCompat btnToggleShowHideQ = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleShowHideQ == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvShowHide;
      AppCompatTextView tvShowHide = ViewBindings.findChildViewById(rootView, id);
      if (tvShowHide == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException.
      return new ReviewToggleBinding((ConstraintLayout) rootView, btnToggleShowHideQ, ivBack,
          tvShowHide, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
