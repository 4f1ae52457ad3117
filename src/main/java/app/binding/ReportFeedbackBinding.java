package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;

import app.feedback.ReportFeedbackInflater;

/**
 * Binding of dialog_report_feedback_layout (report a question), built by ReportFeedbackInflater.
 * The dialog reads submitButton, cancelButton, feedbackLayout (also layoutEnterText), titleText,
 * questionNoText and recyclerItems; they are the same views as the constructor's.
 */
public final class ReportFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceButton btnCancel;

  @NonNull
  public final MedAceButton btnSendReport;

  @NonNull
  public final EnterTextBinding layoutFeedback;

  @NonNull
  public final RecyclerView rvIssues;

  @NonNull
  public final AppCompatTextView tvQuestionNo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view2;

  /** The same object as {@link #btnSendReport}, under the name other callers use. */
  @NonNull
  public final MedAceButton submitButton;

  /** The same object as {@link #btnCancel}, under the name other callers use. */
  @NonNull
  public final MedAceButton cancelButton;

  /** The same object as {@link #layoutFeedback}, under the name other callers use. */
  @NonNull
  public final EnterTextBinding feedbackLayout;

  /** The same object as {@link #layoutFeedback}, under the name other callers use. */
  @NonNull
  public final EnterTextBinding layoutEnterText;

  /** The same object as {@link #tvTitle}, under the name other callers use. */
  @NonNull
  public final AppCompatTextView titleText;

  /** The same object as {@link #tvQuestionNo}, under the name other callers use. */
  @NonNull
  public final AppCompatTextView questionNoText;

  /** The same object as {@link #rvIssues}, under the name other callers use. */
  @NonNull
  public final RecyclerView recyclerItems;

  public ReportFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull MedAceButton btnCancel,
      @NonNull MedAceButton btnSendReport, @NonNull EnterTextBinding layoutFeedback,
      @NonNull RecyclerView rvIssues, @NonNull AppCompatTextView tvQuestionNo,
      @NonNull AppCompatTextView tvTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSendReport = btnSendReport;
    this.layoutFeedback = layoutFeedback;
    this.rvIssues = rvIssues;
    this.tvQuestionNo = tvQuestionNo;
    this.tvTitle = tvTitle;
    this.view2 = view2;
    this.submitButton = btnSendReport;
    this.cancelButton = btnCancel;
    this.feedbackLayout = layoutFeedback;
    this.layoutEnterText = layoutFeedback;
    this.titleText = tvTitle;
    this.questionNoText = tvQuestionNo;
    this.recyclerItems = rvIssues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates through {@link ReportFeedbackInflater}, which looks up every view. */
  @NonNull
  public static ReportFeedbackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return ReportFeedbackInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
