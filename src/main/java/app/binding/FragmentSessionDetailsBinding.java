/*
 * Holds references to the views of fragment_session_details, but unlike a binding with a bind
 * method, it is built elsewhere: inflate hands the work to SessionDetailsBindingInflater. Most
 * views are passed in once and kept in final fields. Two parts are looked up on each call instead:
 * the session-type label and the calendar card. The included layouts (the back button and the
 * empty-state blocks) come as nested bindings, so their inner views are reached through those
 * objects.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.CalendarCard;
import com.zentatra.medace.ui.common.component.MedAceButton;
import com.zentatra.medace.ui.common.component.MedAceTextView;
import com.zentatra.medace.ui.common.component.Profile;

/**
 * Binds fragment_session_details: a live session's title, status, timing, topic, objectives,
 * mentor and join button, with the previous and upcoming sessions below. Built by
 * SessionDetailsBindingInflater; the field names are the ones SessionDetailsFragment reads.
 */
public final class FragmentSessionDetailsBinding implements ViewBinding {
  /**
   * Typed as ScrollView; the inflater that builds this binding must supply the layout root as one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding over the included back-button layout, not a bare view.
   */
  @NonNull
  public final NavButtonBinding backButton;

  @NonNull
  public final MedAceButton btnJoinNow;

  @NonNull
  public final ConstraintLayout clPreviousSession;

  @NonNull
  public final ConstraintLayout clUpcomingSession;

  @NonNull
  public final Group groupMentorInfo;

  @NonNull
  public final ImageView ivSessionImage;

  @NonNull
  public final View line;

  /**
   * Nested binding for the empty-state block of the previous-sessions list; it shares its binding
   * type with the upcoming-sessions block below.
   */
  @NonNull
  public final SharedViewBinding2 layoutNoPreviousSessions;

  @NonNull
  public final SharedViewBinding2 layoutNoUpcomingSessions;

  /** The mentor card (profileCard). */
  @NonNull
  public final Profile mentorProfile;

  @NonNull
  public final RecyclerView rvPreviousSessions;

  @NonNull
  public final RecyclerView rvUpcomingSessions;

  @NonNull
  public final MedAceTextView textView3;

  @NonNull
  public final TextView tvAboutInfo;

  @NonNull
  public final TextView tvAboutTopic;

  /** The objectives text (tvObjectiveInfo). */
  @NonNull
  public final TextView tvObjectives;

  /** The recommendation text (tvRecommendationText). */
  @NonNull
  public final MedAceTextView tvRecommended;

  /** The session name (tvSessionName). */
  @NonNull
  public final MedAceTextView tvSessionTitle;

  /** The status chip (tvSessionStatus). */
  @NonNull
  public final TextView tvStatus;

  /** The session time (tvTiming). */
  @NonNull
  public final MedAceTextView tvTime;

  @NonNull
  public final MedAceTextView tvTitle;

  @NonNull
  public final MedAceTextView tvTopic;

  @NonNull
  public final MedAceTextView tvTopicName;

  @NonNull
  public final MedAceTextView tvViewAllPreviousSessions;

  @NonNull
  public final MedAceTextView tvViewAllUpcomingSessions;

  /**
   * Only assigns fields; it neither searches the tree nor checks that the views belong to the same
   * layout, so the inflater must pass a matching set.
   */
  public FragmentSessionDetailsBinding(@NonNull ScrollView rootView,
      @NonNull NavButtonBinding backButton, @NonNull MedAceButton btnJoinNow,
      @NonNull ConstraintLayout clPreviousSession, @NonNull ConstraintLayout clUpcomingSession,
      @NonNull Group groupMentorInfo, @NonNull ImageView ivSessionImage, @NonNull View line,
      @NonNull SharedViewBinding2 layoutNoPreviousSessions,
      @NonNull SharedViewBinding2 layoutNoUpcomingSessions, @NonNull Profile mentorProfile,
      @NonNull RecyclerView rvPreviousSessions, @NonNull RecyclerView rvUpcomingSessions,
      @NonNull MedAceTextView textView3, @NonNull TextView tvAboutInfo,
      @NonNull TextView tvAboutTopic, @NonNull TextView tvObjectives,
      @NonNull MedAceTextView tvRecommended, @NonNull MedAceTextView tvSessionTitle,
      @NonNull TextView tvStatus, @NonNull MedAceTextView tvTime, @NonNull MedAceTextView tvTitle,
      @NonNull MedAceTextView tvTopic, @NonNull MedAceTextView tvTopicName,
      @NonNull MedAceTextView tvViewAllPreviousSessions,
      @NonNull MedAceTextView tvViewAllUpcomingSessions) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnJoinNow = btnJoinNow;
    this.clPreviousSession = clPreviousSession;
    this.clUpcomingSession = clUpcomingSession;
    this.groupMentorInfo = groupMentorInfo;
    this.ivSessionImage = ivSessionImage;
    this.line = line;
    this.layoutNoPreviousSessions = layoutNoPreviousSessions;
    this.layoutNoUpcomingSessions = layoutNoUpcomingSessions;
    this.mentorProfile = mentorProfile;
    this.rvPreviousSessions = rvPreviousSessions;
    this.rvUpcomingSessions = rvUpcomingSessions;
    this.textView3 = textView3;
    this.tvAboutInfo = tvAboutInfo;
    this.tvAboutTopic = tvAboutTopic;
    this.tvObjectives = tvObjectives;
    this.tvRecommended = tvRecommended;
    this.tvSessionTitle = tvSessionTitle;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
    this.tvTopicName = tvTopicName;
    this.tvViewAllPreviousSessions = tvViewAllPreviousSessions;
    this.tvViewAllUpcomingSessions = tvViewAllUpcomingSessions;
  }

  /** The session-type label (tvSessionType). */
  @NonNull
  public TextView getTvSessionType() {
    // Not cached: each call searches the whole tree under the ScrollView for tvSessionType and
    // returns what findViewById finds.
    return rootView.findViewById(R.id.tvSessionType);
  }

  /** The calendar card with the session date (include_calendar). */
  @NonNull
  public SessionCalendarBinding getIncludeCalendar() {
    // Searches the whole tree for the include container each time this method is called.
    FrameLayout container = rootView.findViewById(R.id.include_calendar);
    // The card is searched only within the container, so a calendar_card elsewhere in the layout
    // is never picked up.
    CalendarCard calendarCard = container.findViewById(R.id.calendar_card);
    // Each call returns a new SessionCalendarBinding around the same container and card, so
    // identity comparisons between results do not hold.
    return new SessionCalendarBinding(container, calendarCard);
  }

  /**
   * Returns the same ScrollView the inflater passed to the constructor.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /** Inflates the layout; see SessionDetailsBindingInflater. */
  @NonNull
  public static FragmentSessionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The only inflate overload and there is no bind; inflation and view lookup both happen in the
    // shared inflater instance, which returns the finished binding.
    return app.navigation.SessionDetailsBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
