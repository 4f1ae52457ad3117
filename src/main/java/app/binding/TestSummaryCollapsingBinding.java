/*
 * Holds direct references to the summary header's views so callers can fill them without searching
 * the view tree. The constructor only stores the views it is handed, so each one must already be
 * found before construction. inflate hands creation to the singleton inflater, and getRoot gives
 * the top ConstraintLayout to whoever attaches it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceProgressBar;
import com.zentatra.medace.ui.common.component.MedAceTextView;
import com.zentatra.medace.ui.common.component.piechart.MedAcePieChart;

import app.testsummary.CollapsingContentInflater;

/**
 * Binding of layout_tp_test_summary_collapsing_content (the header of the MCQ test summary: score
 * chart, counts, time taken, guessing and community average), built by CollapsingContentInflater.
 */
public final class TestSummaryCollapsingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dottedLine1;

  @NonNull
  public final View dottedLine2;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references, so the
   * community-average views are shown or hidden together through this one field.
   */
  @NonNull
  public final Group guessCommunityAverage;

  /**
   * Also a Group, so the guess views change visibility as one unit rather than one by one.
   */
  @NonNull
  public final Group guessGroup;

  @NonNull
  public final MedAcePieChart piechartSummary;

  @NonNull
  public final MedAceProgressBar testProgress;

  @NonNull
  public final MedAceTextView tvCommunityAverage;

  @NonNull
  public final MedAceTextView tvCorrect;

  @NonNull
  public final MedAceTextView tvDurationTakenToCompleteExam;

  @NonNull
  public final MedAceTextView tvGuessingCorrect;

  @NonNull
  public final MedAceTextView tvGuessingIncorrect;

  @NonNull
  public final MedAceTextView tvIncorrect;

  @NonNull
  public final MedAceTextView tvSkipped;

  @NonNull
  public final MedAceTextView tvTestSubjectName;

  @NonNull
  public final MedAceTextView tvTestSubmittedDateTime;

  @NonNull
  public final MedAceTextView tvTotalGuessedCount;

  public TestSummaryCollapsingBinding(@NonNull ConstraintLayout rootView, @NonNull View dottedLine1,
      @NonNull View dottedLine2, @NonNull Group guessCommunityAverage, @NonNull Group guessGroup,
      @NonNull MedAcePieChart piechartSummary, @NonNull MedAceProgressBar testProgress,
      @NonNull MedAceTextView tvCommunityAverage, @NonNull MedAceTextView tvCorrect,
      @NonNull MedAceTextView tvDurationTakenToCompleteExam,
      @NonNull MedAceTextView tvGuessingCorrect, @NonNull MedAceTextView tvGuessingIncorrect,
      @NonNull MedAceTextView tvIncorrect, @NonNull MedAceTextView tvSkipped,
      @NonNull MedAceTextView tvTestSubjectName, @NonNull MedAceTextView tvTestSubmittedDateTime,
      @NonNull MedAceTextView tvTotalGuessedCount) {
    this.rootView = rootView;
    this.dottedLine1 = dottedLine1;
    this.dottedLine2 = dottedLine2;
    this.guessCommunityAverage = guessCommunityAverage;
    this.guessGroup = guessGroup;
    this.piechartSummary = piechartSummary;
    this.testProgress = testProgress;
    this.tvCommunityAverage = tvCommunityAverage;
    this.tvCorrect = tvCorrect;
    this.tvDurationTakenToCompleteExam = tvDurationTakenToCompleteExam;
    this.tvGuessingCorrect = tvGuessingCorrect;
    this.tvGuessingIncorrect = tvGuessingIncorrect;
    this.tvIncorrect = tvIncorrect;
    this.tvSkipped = tvSkipped;
    this.tvTestSubjectName = tvTestSubjectName;
    this.tvTestSubmittedDateTime = tvTestSubmittedDateTime;
    this.tvTotalGuessedCount = tvTotalGuessedCount;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the layout
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates through {@link CollapsingContentInflater}, which looks up every view. */
  @NonNull
  public static TestSummaryCollapsingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // INSTANCE is the single object of the Kotlin inflater. The three arguments pass through
    // unchanged, and its result is returned as is.
    return CollapsingContentInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
