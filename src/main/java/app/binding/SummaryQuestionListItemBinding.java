/*
 * Inflates the summary question row, a CardView that also serves as the card field, and resolves
 * its three status icons and three text views by id. The two-argument inflate performs the
 * inflation and chained lookups, and the one-argument form passes a null parent. The
 * three-argument form adds the result to parent only when requested and parent is non-null. A
 * missing view ends in a NullPointerException naming its id, and a root of the wrong type fails at
 * the cast before any lookup.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceTextView;

/**
 * A class responsible for interacting with Summary
 * Question List Item layout and UI elements.
 */
public final class SummaryQuestionListItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root view of the layout.
   */
  public final CardView rootView;

  /**
   * A CardView to represent layout of summary question.
   */
  public final CardView cardLayout;

  /**
   * A ImageView to represent feedback.
   */
  public final ImageView ivFeedback;

  /**
   * A ImageView to represent note.
   */
  public final ImageView ivNote;

  /**
   * A ImageView to represent question status.
   */
  public final ImageView ivQuestionStatus;

  /**
   * A MedAceTextView to represent question.
   */
  public final MedAceTextView tvQuestion;

  /**
   * A MedAceTextView to represent question set.
   */
  public final MedAceTextView tvQuestionSet;

  /**
   * A MedAceTextView to represent topic value.
   */
  public final MedAceTextView tvTopicValue;

  /**
   * inflate passes the one CardView root as both rootView and cardLayout; the constructor itself
   * performs no checks.
   */
  public SummaryQuestionListItemBinding(final CardView rootView,
      final CardView cardLayout, final ImageView ivFeedback,
      final ImageView ivNote, final ImageView ivQuestionStatus,
      final MedAceTextView tvQuestion, final MedAceTextView tvQuestionSet,
      final MedAceTextView tvTopicValue) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.ivFeedback = ivFeedback;
    this.ivNote = ivNote;
    this.ivQuestionStatus = ivQuestionStatus;
    this.tvQuestion = tvQuestion;
    this.tvQuestionSet = tvQuestionSet;
    this.tvTopicValue = tvTopicValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryQuestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static SummaryQuestionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    SummaryQuestionListItemBinding binding = inflate(inflater, parent);
    // A null parent with attachToParent true is tolerated and leaves the root detached.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static SummaryQuestionListItemBinding inflate(final LayoutInflater inflater,
      final @Nullable ViewGroup parent) {
    final View root = inflater.inflate(R.layout.item_summary_question_list, parent, false);
    int viewId;
    // Unlike the other lookups, this cast comes before every id check, so a root that is not a
    // CardView throws ClassCastException even if all child views are present.
    final CardView binding_root = (CardView) root;
    viewId = R.id.iv_feedback;
    ImageView ivFeedback = (ImageView) ViewBindings.findChildViewById(root, viewId);
    if (ivFeedback != null) {
      viewId = R.id.iv_note;
      ImageView ivNote = (ImageView) ViewBindings.findChildViewById(root, viewId);
      if (ivNote != null) {
        viewId = R.id.iv_question_status;
        ImageView ivQuestionStatus = (ImageView) ViewBindings.findChildViewById(root, viewId);
        if (ivQuestionStatus != null) {
          viewId = R.id.tv_question;
          MedAceTextView tvQuestion = (MedAceTextView) ViewBindings.findChildViewById(root, viewId);
          if (tvQuestion != null) {
            viewId = R.id.tv_question_set;
            MedAceTextView tvQuestionSet = (MedAceTextView) ViewBindings.findChildViewById(root, viewId);
            if (tvQuestionSet != null) {
              // tv_topic_label must exist for inflation to succeed, yet it is not passed to the
              // constructor and has no field.
              viewId = R.id.tv_topic_label;
              MedAceTextView tvTopicLabel = (MedAceTextView) ViewBindings.findChildViewById(root, viewId);
              if (tvTopicLabel != null) {
                viewId = R.id.tv_topic_value;
                MedAceTextView tvTopicValue = (MedAceTextView) ViewBindings.findChildViewById(root, viewId);
                if (tvTopicValue != null) {
                  // Seven lookups come before this line; six of their results are stored, plus the
                  // root twice.
                  return new SummaryQuestionListItemBinding(binding_root, binding_root, ivFeedback, ivNote, ivQuestionStatus, tvQuestion, tvQuestionSet, tvTopicValue);
                }
              }
            }
          }
        }
      }
    }
    // viewId holds the id of whichever lookup returned null first. For example, if iv_note is
    // missing, the later ids are never searched and the message names iv_note.
    final String resourceName = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
