package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceTextView;

import app.testsummary.ScrollContentInflater;

/**
 * Binding of layout_tp_test_summary_scroll_content (the question list of the MCQ test summary, with
 * its filter chips and tabs), built by ScrollContentInflater. emptyState is the no-content view.
 */
public final class TestSummaryContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SharedViewBinding2 layoutNoContent;

  @NonNull
  public final Group questionHeaderGroup;

  @NonNull
  public final RecyclerView rvContentFilter;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TabLayout reviewQuestionTabs;

  /** Looked up by id in the constructor: tv_review_question. */
  @NonNull
  public final MedAceTextView tvReviewQuestion;

  /** The no-content view of the question list. */
  @NonNull
  public final EmptyState emptyState;

  public TestSummaryContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SharedViewBinding2 layoutNoContent, @NonNull Group questionHeaderGroup,
      @NonNull RecyclerView rvContentFilter, @NonNull RecyclerView rvQuestions,
      @NonNull TabLayout reviewQuestionTabs) {
    this.rootView = rootView;
    this.layoutNoContent = layoutNoContent;
    this.questionHeaderGroup = questionHeaderGroup;
    this.rvContentFilter = rvContentFilter;
    this.rvQuestions = rvQuestions;
    this.reviewQuestionTabs = reviewQuestionTabs;
    this.tvReviewQuestion = rootView.findViewById(R.id.tv_review_question);
    this.emptyState = new EmptyState(layoutNoContent.getRoot());
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates through {@link ScrollContentInflater}, which looks up every view. */
  @NonNull
  public static TestSummaryContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return ScrollContentInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }

  /** The no-content view: its root. */
  public static final class EmptyState {
    @NonNull
    public final View root;

    EmptyState(@NonNull View root) {
      this.root = root;
    }
  }
}
