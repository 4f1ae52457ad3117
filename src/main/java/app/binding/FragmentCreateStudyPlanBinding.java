package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentatra.medace.R;
import com.zentatra.medace.databinding.StudyPlanProgressBinding;
import com.zentatra.medace.ui.common.component.MedAceTextView;

import app.studyplan.CreateStudyPlanBindingInflater;

/**
 * Binding of fragment_create_study_plan (create a study plan), built by
 * CreateStudyPlanBindingInflater. The screen reads several views under other names: btnNext is the
 * footer, cbAllChapters the "all chapters" radio button, rgChapterSelection its radio group, rvTabs
 * the chapter-type list, sliderLayout the step slider, tvSubjectLabel the subject title, and
 * videoCount, noteCount, mcqCount and scheduleDays the counts of the suggested plan.
 */
public final class FragmentCreateStudyPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group chapterContentGroup;

  @NonNull
  public final StudyPlanProgressBinding createStudyPlanProgress;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextInputEditText etSelectStartDate;

  @NonNull
  public final AutoCompleteTextView etSelectSubject;

  @NonNull
  public final FooterBinding footer;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RadioGroup radioGroupTypes;

  @NonNull
  public final MaterialRadioButton rbAll;

  @NonNull
  public final MaterialRadioButton rbSelectChapters;

  @NonNull
  public final RecyclerView rvChapterTypes;

  @NonNull
  public final RecyclerView rvSelectedSubject;

  @NonNull
  public final Group studyPlanContentGroup;

  @NonNull
  public final TextInputLayout tilSelectSubject;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final MedAceTextView tvHoursPerDay;

  @NonNull
  public final TextView tvMcqCount;

  @NonNull
  public final TextView tvNotesCount;

  @NonNull
  public final TextView tvSelectSubjectTag;

  @NonNull
  public final View verticalDivider;

  /** The same object as {@link #footer}, under the name other callers use. */
  @NonNull
  public final FooterBinding btnNext;

  /** The same object as {@link #rbAll}, under the name other callers use. */
  @NonNull
  public final MaterialRadioButton cbAllChapters;

  /** The same object as {@link #radioGroupTypes}, under the name other callers use. */
  @NonNull
  public final RadioGroup rgChapterSelection;

  /** The same object as {@link #rvChapterTypes}, under the name other callers use. */
  @NonNull
  public final RecyclerView rvTabs;

  /** The same object as {@link #createStudyPlanProgress}, under the name other callers use. */
  @NonNull
  public final StudyPlanProgressBinding sliderLayout;

  /** The same object as {@link #tvSelectSubjectTag}, under the name other callers use. */
  @NonNull
  public final TextView tvSubjectLabel;

  /** The same object as {@link #tvHours}, under the name other callers use. */
  @NonNull
  public final TextView videoCount;

  /** The same object as {@link #tvNotesCount}, under the name other callers use. */
  @NonNull
  public final TextView noteCount;

  /** The same object as {@link #tvMcqCount}, under the name other callers use. */
  @NonNull
  public final TextView mcqCount;

  /** The same object as {@link #tvDays}, under the name other callers use. */
  @NonNull
  public final TextView scheduleDays;

  public FragmentCreateStudyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group chapterContentGroup, @NonNull StudyPlanProgressBinding createStudyPlanProgress,
      @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull TextInputEditText etSelectStartDate, @NonNull AutoCompleteTextView etSelectSubject,
      @NonNull FooterBinding footer, @NonNull View horizontalDivider, @NonNull ImageView ivEdit,
      @NonNull RadioGroup radioGroupTypes, @NonNull MaterialRadioButton rbAll,
      @NonNull MaterialRadioButton rbSelectChapters, @NonNull RecyclerView rvChapterTypes,
      @NonNull RecyclerView rvSelectedSubject, @NonNull Group studyPlanContentGroup,
      @NonNull TextInputLayout tilSelectSubject, @NonNull TextView tvDays,
      @NonNull TextView tvHours, @NonNull MedAceTextView tvHoursPerDay,
      @NonNull TextView tvMcqCount, @NonNull TextView tvNotesCount,
      @NonNull TextView tvSelectSubjectTag, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.chapterContentGroup = chapterContentGroup;
    this.createStudyPlanProgress = createStudyPlanProgress;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.etSelectStartDate = etSelectStartDate;
    this.etSelectSubject = etSelectSubject;
    this.footer = footer;
    this.horizontalDivider = horizontalDivider;
    this.ivEdit = ivEdit;
    this.radioGroupTypes = radioGroupTypes;
    this.rbAll = rbAll;
    this.rbSelectChapters = rbSelectChapters;
    this.rvChapterTypes = rvChapterTypes;
    this.rvSelectedSubject = rvSelectedSubject;
    this.studyPlanContentGroup = studyPlanContentGroup;
    this.tilSelectSubject = tilSelectSubject;
    this.tvDays = tvDays;
    this.tvHours = tvHours;
    this.tvHoursPerDay = tvHoursPerDay;
    this.tvMcqCount = tvMcqCount;
    this.tvNotesCount = tvNotesCount;
    this.tvSelectSubjectTag = tvSelectSubjectTag;
    this.verticalDivider = verticalDivider;
    this.btnNext = footer;
    this.cbAllChapters = rbAll;
    this.rgChapterSelection = radioGroupTypes;
    this.rvTabs = rvChapterTypes;
    this.sliderLayout = createStudyPlanProgress;
    this.tvSubjectLabel = tvSelectSubjectTag;
    this.videoCount = tvHours;
    this.noteCount = tvNotesCount;
    this.mcqCount = tvMcqCount;
    this.scheduleDays = tvDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates through {@link CreateStudyPlanBindingInflater}, which looks up every view. */
  @NonNull
  public static FragmentCreateStudyPlanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return CreateStudyPlanBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
