/*
 * Inflates or binds the written-answer test screen and holds typed references to its views, three
 * of them nested bindings. bind checks each required id in a fixed order. For the footer, progress
 * bar and toolbar it passes the include root it found to that include's own bind, so a missing
 * view inside an include fails there instead. The constructor also stores header, answerEditor and
 * questionText as second names for toolbar, richEditTextView and tvMcqTitle; because the fields
 * are final, each pair always points at one object.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceRichEditTextView;

/**
 * Binding of fragment_testsubjective, the written-answer test screen: the timer header (toolbar,
 * also header), the question, the rich answer editor (also answerEditor), the show/hide answer
 * link with the model answer, and the navigation footer.
 */
public final class SubjectiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding made by SubjectiveFooterBinding.bind from the footer include, not a
   * view; its getRoot is the footer layout.
   */
  @NonNull
  public final SubjectiveFooterBinding footer;

  @NonNull
  public final AppCompatImageView ivMcqTitleImage;

  /**
   * This is a nested binding of the progress_bar include, made by ProgressBarBinding.bind.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MedAceRichEditTextView richEditTextView;

  @NonNull
  public final NestedScrollView scrollViewMain;

  /**
   * This is a nested binding of the include with id toolbar, made by SubjectiveHeaderBinding.bind.
   */
  @NonNull
  public final SubjectiveHeaderBinding toolbar;

  @NonNull
  public final AppCompatTextView tvMcqTitle;

  @NonNull
  public final AppCompatTextView tvShowHideAnswer;

  @NonNull
  public final AppCompatTextView webShowAnswer;

  /** The same object as {@link #toolbar}, under the name other callers use. */
  @NonNull
  public final SubjectiveHeaderBinding header;

  /** The same object as {@link #richEditTextView}, under the name other callers use. */
  @NonNull
  public final MedAceRichEditTextView answerEditor;

  /** The same object as {@link #tvMcqTitle}, under the name other callers use. */
  @NonNull
  public final AppCompatTextView questionText;

  /**
   * This constructor is public and does no checks: it takes views and bindings already found, so
   * only bind ensures they all come from one fragment_testsubjective tree.
   */
  public SubjectiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubjectiveFooterBinding footer, @NonNull AppCompatImageView ivMcqTitleImage,
      @NonNull ProgressBarBinding progressBar, @NonNull MedAceRichEditTextView richEditTextView,
      @NonNull NestedScrollView scrollViewMain, @NonNull SubjectiveHeaderBinding toolbar,
      @NonNull AppCompatTextView tvMcqTitle, @NonNull AppCompatTextView tvShowHideAnswer,
      @NonNull AppCompatTextView webShowAnswer) {
    this.rootView = rootView;
    this.footer = footer;
    this.ivMcqTitleImage = ivMcqTitleImage;
    this.progressBar = progressBar;
    this.richEditTextView = richEditTextView;
    this.scrollViewMain = scrollViewMain;
    this.toolbar = toolbar;
    this.tvMcqTitle = tvMcqTitle;
    this.tvShowHideAnswer = tvShowHideAnswer;
    this.webShowAnswer = webShowAnswer;
    this.header = toolbar;
    this.answerEditor = richEditTextView;
    this.questionText = tvMcqTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static SubjectiveBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching, so the root still gets layout params from the parent
    // while bind receives the layout root. Attaching happens afterwards through addView, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_testsubjective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // scroll_content is checked for presence only and no field keeps it; a layout that lacks it
      // still fails here with that id named in the message.
      id = R.id.scroll_content;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.footer;
      // The include root is found first so that a missing include is reported by its own id.
      // SubjectiveFooterBinding.bind then throws its own NullPointerException if a child such as
      // btnNext is missing, and this method does not catch it.
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      SubjectiveFooterBinding footer = SubjectiveFooterBinding.bind(footerView);

      id = R.id.iv_mcq_title_image;
      AppCompatImageView ivMcqTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMcqTitleImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // This follows the same two steps as the footer: check that the include is present, then
      // call ProgressBarBinding.bind on it.
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);

      id = R.id.richEditTextView;
      MedAceRichEditTextView richEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (richEditTextView == null) {
        break missingId;
      }

      id = R.id.scrollViewMain;
      NestedScrollView scrollViewMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      SubjectiveHeaderBinding toolbar = SubjectiveHeaderBinding.bind(toolbarView);

      id = R.id.tv_mcq_title;
      AppCompatTextView tvMcqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMcqTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_hide_answer;
      AppCompatTextView tvShowHideAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvShowHideAnswer == null) {
        break missingId;
      }

      id = R.id.web_show_answer;
      AppCompatTextView webShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (webShowAnswer == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeeded. Casting the root to
      // ConstraintLayout throws ClassCastException for a layout with another root type.
      return new SubjectiveBinding((ConstraintLayout) rootView, footer, ivMcqTitleImage,
          progressBar, richEditTextView, scrollViewMain, toolbar, tvMcqTitle, tvShowHideAnswer,
          webShowAnswer);
    }
    // id still holds the last value set before the break, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
