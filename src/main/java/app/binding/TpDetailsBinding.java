/*
 * Holds the views of the plan features block and exposes each title and description under a
 * second, slot-based name. The constructor only stores what it is given, so all views are found
 * elsewhere before it runs, and there is no inflate or bind here. The getters add no logic: each
 * returns one field, pairing a title view with its description view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The "what you get" block of the plan details screen (the tpDetails include of
 * fragment_subscription_details): six features, each with an icon, a title and a description;
 * SubscriptionDetailsBindingInflater binds it by hand.
 */
public final class TpDetailsBinding implements ViewBinding {
  /**
   * Public and also returned by getRoot, so both give the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLearningNotes;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivQBank;

  @NonNull
  public final ImageView ivStudyPlan;

  @NonNull
  public final ImageView ivSubject;

  @NonNull
  public final ImageView ivVideoPlayer;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNotesDesc;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvProfileDesc;

  @NonNull
  public final TextView tvQBank;

  @NonNull
  public final TextView tvQBankDesc;

  @NonNull
  public final TextView tvStudyPlan;

  @NonNull
  public final TextView tvStudyPlanDesc;

  @NonNull
  public final TextView tvSubjectDesc;

  @NonNull
  public final TextView tvSubjects;

  @NonNull
  public final TextView tvVideoTiming;

  @NonNull
  public final TextView tvVideoTimingDesc;

  /**
   * view1, view2 and viewLine are plain Views held so the caller can reach them; nothing in this
   * class reads them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewLine;

  /**
   * Assigns each argument to its field with no checks. The parameter order must match the caller's
   * argument order: many parameters share the type TextView, so a swap would still compile.
   */
  public TpDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLearningNotes,
      @NonNull ImageView ivProfile, @NonNull ImageView ivQBank, @NonNull ImageView ivStudyPlan,
      @NonNull ImageView ivSubject, @NonNull ImageView ivVideoPlayer, @NonNull TextView tvNotes,
      @NonNull TextView tvNotesDesc, @NonNull TextView tvProfile, @NonNull TextView tvProfileDesc,
      @NonNull TextView tvQBank, @NonNull TextView tvQBankDesc, @NonNull TextView tvStudyPlan,
      @NonNull TextView tvStudyPlanDesc, @NonNull TextView tvSubjectDesc,
      @NonNull TextView tvSubjects, @NonNull TextView tvVideoTiming,
      @NonNull TextView tvVideoTimingDesc, @NonNull View view1, @NonNull View view2,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivLearningNotes = ivLearningNotes;
    this.ivProfile = ivProfile;
    this.ivQBank = ivQBank;
    this.ivStudyPlan = ivStudyPlan;
    this.ivSubject = ivSubject;
    this.ivVideoPlayer = ivVideoPlayer;
    this.tvNotes = tvNotes;
    this.tvNotesDesc = tvNotesDesc;
    this.tvProfile = tvProfile;
    this.tvProfileDesc = tvProfileDesc;
    this.tvQBank = tvQBank;
    this.tvQBankDesc = tvQBankDesc;
    this.tvStudyPlan = tvStudyPlan;
    this.tvStudyPlanDesc = tvStudyPlanDesc;
    this.tvSubjectDesc = tvSubjectDesc;
    this.tvSubjects = tvSubjects;
    this.tvVideoTiming = tvVideoTiming;
    this.tvVideoTimingDesc = tvVideoTimingDesc;
    this.view1 = view1;
    this.view2 = view2;
    this.viewLine = viewLine;
  }

  // The highlight slots under the names the subscription details screen uses.
  public TextView getTvSubjectTitle() {
    // The subject slot's title is the view held in tvSubjects, and its subtitle is tvSubjectDesc.
    return tvSubjects;
  }

  public TextView getTvSubjectSubTitle() {
    return tvSubjectDesc;
  }

  public TextView getTvStudyPlanTitle() {
    return tvStudyPlan;
  }

  public TextView getTvStudyPlanSubTitle() {
    return tvStudyPlanDesc;
  }

  /**
   * The video slot reads from the tvVideoTiming pair, not from a field named after the video
   * player.
   */
  public TextView getTvVideoPlayerTitle() {
    return tvVideoTiming;
  }

  public TextView getTvVideoPlayerSubTitle() {
    return tvVideoTimingDesc;
  }

  public TextView getTvQBankTitle() {
    return tvQBank;
  }

  public TextView getTvQBankSubTitle() {
    return tvQBankDesc;
  }

  /**
   * The learning notes slot maps to tvNotes and tvNotesDesc, while its icon is ivLearningNotes.
   */
  public TextView getTvLearningNotesTitle() {
    return tvNotes;
  }

  public TextView getTvLearningNotesSubTitle() {
    return tvNotesDesc;
  }

  public TextView getTvProfileTitle() {
    return tvProfile;
  }

  public TextView getTvProfileSubTitle() {
    return tvProfileDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
