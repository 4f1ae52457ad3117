package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceRadioButton;
import com.zentatra.medace.ui.common.component.seekbar.MedAceSeekBar;

import app.customtest.SettingsBindingInflater;

/**
 * Binding of fragment_ct_test_settings (custom-test settings), built by SettingsBindingInflater.
 * The settings screen reads several views under other names; those fields hold the same objects:
 * progressBar is the footer, multiVariant the step header, typeSection, topicSection and
 * difficultySection the three chip sections, practiceSection and testSection the two mode cards,
 * timerSwitch and container the timer switch and anchorView the test-mode title above the cards.
 * practiceOption and timedOption expose the radio button of each mode card.
 */
public final class TestSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat btnToggleTimer;

  @NonNull
  public final CustomTestHeaderBinding createCustomTestHeader;

  @NonNull
  public final ItemMultiBinding cvPracticeMode;

  @NonNull
  public final ItemMultiBinding cvTestMode;

  @NonNull
  public final FooterBinding footer;

  @NonNull
  public final MarkerBinding marker;

  @NonNull
  public final Group questionsSelectionGroup;

  @NonNull
  public final MedAceSeekBar seekNumberOfQuestion;

  @NonNull
  public final Group testTimerGroup;

  @NonNull
  public final Group testTypeGroup;

  @NonNull
  public final TextView tvMaxQuestions;

  @NonNull
  public final TextView tvNumberOfQuestion;

  @NonNull
  public final TextView tvTestMode;

  @NonNull
  public final TextView tvTimerNote;

  @NonNull
  public final ChipSectionBinding viewQbankQuestionType;

  @NonNull
  public final ChipSectionBinding viewQuestionModeDifficultyLevel;

  @NonNull
  public final ChipSectionBinding viewTopicCategory;

  /** Looked up by id in the constructor: tv_question_selection. */
  @NonNull
  public final TextView numQuestionsLabel;

  /** The same object as {@link #footer}, under the name other callers use. */
  @NonNull
  public final FooterBinding progressBar;

  /** The same object as {@link #createCustomTestHeader}, under the name other callers use. */
  @NonNull
  public final CustomTestHeaderBinding multiVariant;

  /** The same object as {@link #viewQbankQuestionType}, under the name other callers use. */
  @NonNull
  public final ChipSectionBinding typeSection;

  /** The same object as {@link #viewTopicCategory}, under the name other callers use. */
  @NonNull
  public final ChipSectionBinding topicSection;

  /** The same object as {@link #viewQuestionModeDifficultyLevel}, under the name other callers use. */
  @NonNull
  public final ChipSectionBinding difficultySection;

  /** The same object as {@link #btnToggleTimer}, under the name other callers use. */
  @NonNull
  public final SwitchCompat timerSwitch;

  /** The same object as {@link #btnToggleTimer}, under the name other callers use. */
  @NonNull
  public final SwitchCompat container;

  /** The same object as {@link #tvTestMode}, under the name other callers use. */
  @NonNull
  public final TextView anchorView;

  /** The practice card with typed views; practiceOption is the same object. */
  @NonNull
  public final ModeCard practiceSection;

  /** The timed test card with typed views; timedOption is the same object. */
  @NonNull
  public final ModeCard testSection;

  @NonNull
  public final ModeCard practiceOption;

  @NonNull
  public final ModeCard timedOption;

  public TestSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat btnToggleTimer, @NonNull CustomTestHeaderBinding createCustomTestHeader,
      @NonNull ItemMultiBinding cvPracticeMode, @NonNull ItemMultiBinding cvTestMode,
      @NonNull FooterBinding footer, @NonNull MarkerBinding marker,
      @NonNull Group questionsSelectionGroup, @NonNull MedAceSeekBar seekNumberOfQuestion,
      @NonNull Group testTimerGroup, @NonNull Group testTypeGroup, @NonNull TextView tvMaxQuestions,
      @NonNull TextView tvNumberOfQuestion, @NonNull TextView tvTestMode,
      @NonNull TextView tvTimerNote, @NonNull ChipSectionBinding viewQbankQuestionType,
      @NonNull ChipSectionBinding viewQuestionModeDifficultyLevel,
      @NonNull ChipSectionBinding viewTopicCategory) {
    this.rootView = rootView;
    this.btnToggleTimer = btnToggleTimer;
    this.createCustomTestHeader = createCustomTestHeader;
    this.cvPracticeMode = cvPracticeMode;
    this.cvTestMode = cvTestMode;
    this.footer = footer;
    this.marker = marker;
    this.questionsSelectionGroup = questionsSelectionGroup;
    this.seekNumberOfQuestion = seekNumberOfQuestion;
    this.testTimerGroup = testTimerGroup;
    this.testTypeGroup = testTypeGroup;
    this.tvMaxQuestions = tvMaxQuestions;
    this.tvNumberOfQuestion = tvNumberOfQuestion;
    this.tvTestMode = tvTestMode;
    this.tvTimerNote = tvTimerNote;
    this.viewQbankQuestionType = viewQbankQuestionType;
    this.viewQuestionModeDifficultyLevel = viewQuestionModeDifficultyLevel;
    this.viewTopicCategory = viewTopicCategory;
    this.numQuestionsLabel = rootView.findViewById(R.id.tv_question_selection);
    this.progressBar = footer;
    this.multiVariant = createCustomTestHeader;
    this.typeSection = viewQbankQuestionType;
    this.topicSection = viewTopicCategory;
    this.difficultySection = viewQuestionModeDifficultyLevel;
    this.timerSwitch = btnToggleTimer;
    this.container = btnToggleTimer;
    this.anchorView = tvTestMode;
    this.practiceSection = new ModeCard(cvPracticeMode);
    this.testSection = new ModeCard(cvTestMode);
    this.practiceOption = practiceSection;
    this.timedOption = testSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates through {@link SettingsBindingInflater}, which looks up every view. */
  @NonNull
  public static TestSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return SettingsBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }

  /**
   * One mode card (ItemMultiBinding.bindPracticeMode) with its views typed: labelOne is the mode
   * title, labelTwo the answer-type text, secondaryView the card, extraView and radio the radio
   * button.
   */
  public static final class ModeCard {
    @NonNull
    public final View root;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final MaterialCardView secondaryView;

    @NonNull
    public final MedAceRadioButton extraView;

    @NonNull
    public final MedAceRadioButton radio;

    ModeCard(@NonNull ItemMultiBinding card) {
      this.root = card.getRoot();
      this.labelOne = (TextView) card.labelOne;
      this.labelTwo = (TextView) card.labelTwo;
      this.secondaryView = (MaterialCardView) card.secondaryView;
      this.extraView = (MedAceRadioButton) card.extraView;
      this.radio = extraView;
    }
  }
}
