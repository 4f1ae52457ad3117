/*
 * Inflates or binds the test navigation bar for the subjective screens and keeps typed references
 * to the previous and next buttons, the centre guideline, the bookmark and notes icons and the
 * mark-for-review text. bind searches the given root for six ids in order and throws an exception
 * naming the first one that is absent; SubjectiveBinding.bind calls it on the footer include. The
 * view with id btnNext is stored as primaryButton, and btnNext holds the same reference.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;

/**
 * Binding of layout_test_navigation as the subjective screens use it: mark for review, bookmark and
 * notes, then previous and next (primaryButton, also btnNext; Submit on the last question).
 */
public final class SubjectiveFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceButton btnPrevious;

  /**
   * A listener or text set through primaryButton is visible through btnNext, since both final
   * fields are set from one argument.
   */
  @NonNull
  public final MedAceButton primaryButton;

  /**
   * bind requires this Guideline like any other child, even though it draws nothing.
   */
  @NonNull
  public final Guideline guidLineForCenter;

  @NonNull
  public final AppCompatImageView ivBookmark;

  @NonNull
  public final AppCompatImageView ivCreateNotes;

  @NonNull
  public final AppCompatTextView txtMarkForReview;

  /** The same object as {@link #primaryButton}, under the name other callers use. */
  @NonNull
  public final MedAceButton btnNext;

  public SubjectiveFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedAceButton btnPrevious, @NonNull MedAceButton primaryButton,
      @NonNull Guideline guidLineForCenter, @NonNull AppCompatImageView ivBookmark,
      @NonNull AppCompatImageView ivCreateNotes, @NonNull AppCompatTextView txtMarkForReview) {
    this.rootView = rootView;
    this.btnPrevious = btnPrevious;
    this.primaryButton = primaryButton;
    this.guidLineForCenter = guidLineForCenter;
    this.ivBookmark = ivBookmark;
    this.ivCreateNotes = ivCreateNotes;
    this.txtMarkForReview = txtMarkForReview;
    this.btnNext = primaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectiveFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectiveFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static SubjectiveFooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching, then added by hand only when attachToParent is true.
    // The one- and two-argument overloads always pass false, so they never add anything to the
    // parent.
    View root = inflater.inflate(R.layout.layout_test_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectiveFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPrevious;
      MedAceButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      // The id is btnNext but the local variable and field are primaryButton, so a missing button
      // reports btnNext in the message.
      id = R.id.btnNext;
      MedAceButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.guidLineForCenter;
      Guideline guidLineForCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidLineForCenter == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      AppCompatImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_create_notes;
      AppCompatImageView ivCreateNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateNotes == null) {
        break missingId;
      }

      id = R.id.txtMarkForReview;
      AppCompatTextView txtMarkForReview = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkForReview == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. The root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new SubjectiveFooterBinding((ConstraintLayout) rootView, btnPrevious, primaryButton,
          guidLineForCenter, ivBookmark, ivCreateNotes, txtMarkForReview);
    }
    // id holds whichever lookup failed, for example iv_bookmark when the bookmark icon is absent,
    // since each step sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
