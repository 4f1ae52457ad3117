package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;

import app.studyplan.ViewStudyPlanInflater;

/**
 * Binding of fragment_view_study_plan (study plan preview), built by ViewStudyPlanInflater.
 * layoutBottom gives the footer button typed, layoutProgress the two step icons of the progress
 * header (create step and view step) typed, and rvChapters is the subject list.
 */
public final class FragmentViewStudyPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavButtonBinding footer;

  @NonNull
  public final RecyclerView rvSubjects;

  @NonNull
  public final ItemSubjectBinding viewStudyPlanProgress;

  /** The same object as {@link #rvSubjects}, under the name other callers use. */
  @NonNull
  public final RecyclerView rvChapters;

  /** The footer button, typed. */
  @NonNull
  public final BottomButton layoutBottom;

  /** The step icons of the progress header, typed. */
  @NonNull
  public final StepProgress layoutProgress;

  public FragmentViewStudyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavButtonBinding footer, @NonNull RecyclerView rvSubjects,
      @NonNull ItemSubjectBinding viewStudyPlanProgress) {
    this.rootView = rootView;
    this.footer = footer;
    this.rvSubjects = rvSubjects;
    this.viewStudyPlanProgress = viewStudyPlanProgress;
    this.rvChapters = rvSubjects;
    this.layoutBottom = new BottomButton((MedAceButton) footer.btnNext);
    this.layoutProgress = new StepProgress(viewStudyPlanProgress.iconView,
        (ImageView) viewStudyPlanProgress.divider);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates through {@link ViewStudyPlanInflater}, which looks up every view. */
  @NonNull
  public static FragmentViewStudyPlanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return ViewStudyPlanInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }

  /** The footer of the screen: its one button. */
  public static final class BottomButton {
    @NonNull
    public final MedAceButton btnNext;

    BottomButton(@NonNull MedAceButton btnNext) {
      this.btnNext = btnNext;
    }
  }

  /**
   * The two step icons of ItemSubjectBinding.bindStatus: ivStepCheck is the create step and
   * ivStepProgress the view step.
   */
  public static final class StepProgress {
    @NonNull
    public final ImageView ivStepCheck;

    @NonNull
    public final ImageView ivStepProgress;

    StepProgress(@NonNull ImageView ivStepCheck, @NonNull ImageView ivStepProgress) {
      this.ivStepCheck = ivStepCheck;
      this.ivStepProgress = ivStepProgress;
    }
  }
}
