/*
 * Holds typed references to the views of the written-answer review screen, looked up once so
 * callers need no repeated searches. Each inflate overload ends in the three-argument form, which
 * inflates the layout and passes its root to bind. bind finds every required child by id, binds
 * the three included layouts through their own binding classes, and builds the instance only when
 * every lookup succeeds. A missing view stops the lookups at that id and raises a
 * NullPointerException that names it.
 */
package com.zentatra.medace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceRichEditTextView;

import app.binding.ProgressBarBinding;
import app.binding.ReviewToggleBinding;
import app.binding.SubjectiveFooterBinding;

/**
 * Binding of fragment_subjective_review, the review of one written-answer question: the question
 * bar (toolbar), the question, the user's answer, the model answer (explanation group), the question
 * panel (rlQuestions with rvQuestions) and the previous/next footer.
 */
public final class FragmentSubjectiveReviewBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the inflated root to ConstraintLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the included footer layout; it is built by SubjectiveFooterBinding.bind on the view
   * found under R.id.footer.
   */
  @NonNull
  public final SubjectiveFooterBinding footer;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MedAceRichEditTextView richEtUserAnswers;

  @NonNull
  public final RelativeLayout rlQuestions;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final NestedScrollView scrollViewMain;

  @NonNull
  public final Group subjectiveExplanationGroup;

  @NonNull
  public final ReviewToggleBinding toolbar;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvSubjectiveTitle;

  @NonNull
  public final TextView tvViewExplanation;

  /**
   * Stores the views as given and checks none of them; bind is the path that ensures each one was
   * found.
   */
  public FragmentSubjectiveReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubjectiveFooterBinding footer, @NonNull ProgressBarBinding progressBar,
      @NonNull MedAceRichEditTextView richEtUserAnswers, @NonNull RelativeLayout rlQuestions,
      @NonNull RecyclerView rvQuestions, @NonNull NestedScrollView scrollViewMain,
      @NonNull Group subjectiveExplanationGroup, @NonNull ReviewToggleBinding toolbar,
      @NonNull TextView tvExplanation, @NonNull TextView tvSubjectiveTitle,
      @NonNull TextView tvViewExplanation) {
    this.rootView = rootView;
    this.footer = footer;
    this.progressBar = progressBar;
    this.richEtUserAnswers = richEtUserAnswers;
    this.rlQuestions = rlQuestions;
    this.rvQuestions = rvQuestions;
    this.scrollViewMain = scrollViewMain;
    this.subjectiveExplanationGroup = subjectiveExplanationGroup;
    this.toolbar = toolbar;
    this.tvExplanation = tvExplanation;
    this.tvSubjectiveTitle = tvSubjectiveTitle;
    this.tvViewExplanation = tvViewExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectiveReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and its layout_ attributes are not turned into
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectiveReviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // Here the parent only supplies layout params; this overload never attaches the view.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentSubjectiveReviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, and bind needs that root. Attaching is done by hand on the next lines, so
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_subjective_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectiveReviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a break out of the labeled block leaves it at the id that
    // failed, which the code after the block turns into the message.
    int id;
    missingId: {
      // These four ids are only checked for presence and their views are not kept in the binding,
      // yet a missing one still fails bind.
      id = R.id.frameLayoutFooter;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_report_feedback;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_subjective_title_image;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.cl_content;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // For an included layout the found view is the include's root, and its binding class binds
      // the children under it; that nested bind can throw for its own missing ids.
      id = R.id.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      SubjectiveFooterBinding footer = SubjectiveFooterBinding.bind(footerView);

      id = R.id.progress_bar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);

      id = R.id.rich_et_user_answers;
      MedAceRichEditTextView richEtUserAnswers = ViewBindings.findChildViewById(rootView, id);
      if (richEtUserAnswers == null) {
        break missingId;
      }

      id = R.id.rl_questions;
      RelativeLayout rlQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestions == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.scrollViewMain;
      NestedScrollView scrollViewMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMain == null) {
        break missingId;
      }

      id = R.id.subjective_explanation_group;
      Group subjectiveExplanationGroup = ViewBindings.findChildViewById(rootView, id);
      if (subjectiveExplanationGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ReviewToggleBinding toolbar = ReviewToggleBinding.bind(toolbarView);

      id = R.id.tv_explanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_subjective_title;
      TextView tvSubjectiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_explanation;
      TextView tvViewExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvViewExplanation == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the order of the checks decides which
      // id is reported when several are missing.
      return new FragmentSubjectiveReviewBinding((ConstraintLayout) rootView, footer, progressBar,
          richEtUserAnswers, rlQuestions, rvQuestions, scrollViewMain, subjectiveExplanationGroup,
          toolbar, tvExplanation, tvSubjectiveTitle, tvViewExplanation);
    }
    // Example: if rv_questions is absent, id still equals R.id.rv_questions here, getResourceName
    // returns a name of the form package:id/rv_questions, and the exception reads "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
