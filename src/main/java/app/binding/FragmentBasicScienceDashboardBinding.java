/*
 * Holds typed references to the basic-science dashboard's root ScrollView and its parts. These
 * include buttons, section containers, Groups, lists (three of them AutoScrollableRecyclerView),
 * nested bindings for the trial card, header, expired alert and empty states, and text links. The
 * constructor stores thirty-three references and then copies eleven of them into twelve more
 * fields, so each alias and its source always point to the same object. inflate does no lookups
 * itself; it returns what BasicScienceDashboardBindingInflater.INSTANCE builds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.alranix.BasicScienceDashboardBindingInflater;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.ui.common.component.AutoScrollableRecyclerView;
import com.zentatra.medace.ui.common.component.MedAceButton;
import com.zentatra.medace.ui.common.component.MedAceTextView;

/**
 * Binds fragment_basic_science_dashboard (the basic-science home); BasicScienceDashboardBindingInflater
 * builds it. The second group of fields are the names BasicScienceDashboardFragment and its
 * callbacks use for the same parts.
 */
public final class FragmentBasicScienceDashboardBinding implements ViewBinding {
  /**
   * The public root, the same ScrollView that getRoot returns.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MedAceButton btnExploreNow;

  @NonNull
  public final ConstraintLayout clDissectionVideos;

  @NonNull
  public final ConstraintLayout clDoubtClearance;

  @NonNull
  public final ConstraintLayout clLiveTutoring;

  @NonNull
  public final ConstraintLayout clWebinars;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * courseGroup and mcqOfTheDayContainer are ConstraintLayout Groups, so setting a Group's
   * visibility changes every view it references at once.
   */
  @NonNull
  public final Group courseGroup;

  @NonNull
  public final ShapeableImageView ivSearch;

  @NonNull
  public final TrailPeriodCardBinding layoutTrailPeriodCard;

  @NonNull
  public final Group mcqOfTheDayContainer;

  /**
   * nameGroup is the same binding as layoutHeader. The four noDataFound fields are the same
   * bindings as layoutNoData, cardThree, cardFour and cardFive, in that order.
   */
  @NonNull
  public final SharedViewBinding2 nameGroup;

  @NonNull
  public final SharedViewBinding2 noDataFoundDissectionVideos;

  @NonNull
  public final SharedViewBinding2 noDataFoundDoubtClearance;

  @NonNull
  public final SharedViewBinding2 noDataFoundLiveTutor;

  @NonNull
  public final SharedViewBinding2 noDataFoundWebinar;

  @NonNull
  public final RelativeLayout rlMapLayout;

  /**
   * rvCourse is also exposed as rvCourses, a name one letter longer; both refer to the same
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvDissectionVideos;

  @NonNull
  public final RecyclerView rvDoubtClearance;

  /**
   * rvLastSession is also exposed as rvResume, and rvPromos as rvBanners; both aliases keep the
   * AutoScrollableRecyclerView type. rvMcqOfTheDay has no alias.
   */
  @NonNull
  public final AutoScrollableRecyclerView rvLastSession;

  @NonNull
  public final RecyclerView rvLiveTutoring;

  @NonNull
  public final AutoScrollableRecyclerView rvMcqOfTheDay;

  @NonNull
  public final RecyclerView rvPrograms;

  @NonNull
  public final AutoScrollableRecyclerView rvPromos;

  @NonNull
  public final RecyclerView rvWebinars;

  /**
   * subscriptionExpiredAlert is the same ItemMultiBinding as footer.
   */
  @NonNull
  public final ItemMultiBinding subscriptionExpiredAlert;

  /**
   * A Space takes up layout room but draws nothing.
   */
  @NonNull
  public final Space trailAnchor;

  @NonNull
  public final MedAceTextView tvViewAllDissectionVideos;

  @NonNull
  public final MedAceTextView tvViewAllDoubtClearanceSessions;

  @NonNull
  public final MedAceTextView tvViewAllLiveTutoringSession;

  @NonNull
  public final MedAceTextView tvViewAllWebinarsSessions;

  /**
   * txtMap is a plain TextView, not a MedAceTextView like the view-all links.
   */
  @NonNull
  public final TextView txtMap;

  /**
   * The map card's "explore now" button.
   */
  @NonNull
  public final MedAceButton button;

  /**
   * The greeting header.
   */
  @NonNull
  public final SharedViewBinding2 layoutHeader;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final AutoScrollableRecyclerView rvBanners;

  @NonNull
  public final AutoScrollableRecyclerView rvResume;

  /**
   * The trial card; progressView is the same card.
   */
  @NonNull
  public final TrailPeriodCardBinding layoutTrialPeriod;

  @NonNull
  public final TrailPeriodCardBinding progressView;

  /**
   * The plan-expired card.
   */
  @NonNull
  public final ItemMultiBinding footer;

  /**
   * The "no dissection videos" block.
   */
  @NonNull
  public final SharedViewBinding2 layoutNoData;

  /**
   * The "no sessions" blocks of the doubt-clearance, live-tutoring and webinar sections.
   */
  @NonNull
  public final SharedViewBinding2 cardThree;

  @NonNull
  public final SharedViewBinding2 cardFour;

  @NonNull
  public final SharedViewBinding2 cardFive;

  /**
   * Arguments are positional, and many share a type: four ConstraintLayouts for the sections, five
   * SharedViewBinding2s and four MedAceTextViews. Swapping two arguments of the same type still
   * compiles but wires the wrong section.
   */
  public FragmentBasicScienceDashboardBinding(@NonNull ScrollView rootView, @NonNull MedAceButton btnExploreNow, @NonNull
      ConstraintLayout clDissectionVideos, @NonNull ConstraintLayout clDoubtClearance, @NonNull
      ConstraintLayout clLiveTutoring, @NonNull ConstraintLayout clWebinars, @NonNull
      ConstraintLayout contentLayout, @NonNull Group courseGroup, @NonNull ShapeableImageView
      ivSearch, @NonNull TrailPeriodCardBinding layoutTrailPeriodCard, @NonNull Group
      mcqOfTheDayContainer, @NonNull SharedViewBinding2 nameGroup, @NonNull SharedViewBinding2
      noDataFoundDissectionVideos, @NonNull SharedViewBinding2 noDataFoundDoubtClearance,
      @NonNull SharedViewBinding2 noDataFoundLiveTutor, @NonNull SharedViewBinding2
      noDataFoundWebinar, @NonNull RelativeLayout rlMapLayout, @NonNull RecyclerView rvCourse,
      @NonNull RecyclerView rvDissectionVideos, @NonNull RecyclerView rvDoubtClearance, @NonNull
      AutoScrollableRecyclerView rvLastSession, @NonNull RecyclerView rvLiveTutoring, @NonNull
      AutoScrollableRecyclerView rvMcqOfTheDay, @NonNull RecyclerView rvPrograms, @NonNull
      AutoScrollableRecyclerView rvPromos, @NonNull RecyclerView rvWebinars, @NonNull
      ItemMultiBinding subscriptionExpiredAlert, @NonNull Space trailAnchor, @NonNull
      MedAceTextView tvViewAllDissectionVideos, @NonNull MedAceTextView
      tvViewAllDoubtClearanceSessions, @NonNull MedAceTextView tvViewAllLiveTutoringSession,
      @NonNull MedAceTextView tvViewAllWebinarsSessions, @NonNull TextView txtMap) {
    this.rootView = rootView;
    this.btnExploreNow = btnExploreNow;
    this.clDissectionVideos = clDissectionVideos;
    this.clDoubtClearance = clDoubtClearance;
    this.clLiveTutoring = clLiveTutoring;
    this.clWebinars = clWebinars;
    this.contentLayout = contentLayout;
    this.courseGroup = courseGroup;
    this.ivSearch = ivSearch;
    this.layoutTrailPeriodCard = layoutTrailPeriodCard;
    this.mcqOfTheDayContainer = mcqOfTheDayContainer;
    this.nameGroup = nameGroup;
    this.noDataFoundDissectionVideos = noDataFoundDissectionVideos;
    this.noDataFoundDoubtClearance = noDataFoundDoubtClearance;
    this.noDataFoundLiveTutor = noDataFoundLiveTutor;
    this.noDataFoundWebinar = noDataFoundWebinar;
    this.rlMapLayout = rlMapLayout;
    this.rvCourse = rvCourse;
    this.rvDissectionVideos = rvDissectionVideos;
    this.rvDoubtClearance = rvDoubtClearance;
    this.rvLastSession = rvLastSession;
    this.rvLiveTutoring = rvLiveTutoring;
    this.rvMcqOfTheDay = rvMcqOfTheDay;
    this.rvPrograms = rvPrograms;
    this.rvPromos = rvPromos;
    this.rvWebinars = rvWebinars;
    this.subscriptionExpiredAlert = subscriptionExpiredAlert;
    this.trailAnchor = trailAnchor;
    this.tvViewAllDissectionVideos = tvViewAllDissectionVideos;
    this.tvViewAllDoubtClearanceSessions = tvViewAllDoubtClearanceSessions;
    this.tvViewAllLiveTutoringSession = tvViewAllLiveTutoringSession;
    this.tvViewAllWebinarsSessions = tvViewAllWebinarsSessions;
    this.txtMap = txtMap;
    // The aliases copy references, not views. For example, button and btnExploreNow are one
    // MedAceButton, so a click listener set through either name replaces the listener set through
    // the other.
    this.button = btnExploreNow;
    this.layoutHeader = nameGroup;
    this.rvCourses = rvCourse;
    this.rvBanners = rvPromos;
    this.rvResume = rvLastSession;
    // The trial card is aliased twice, so layoutTrailPeriodCard, layoutTrialPeriod and
    // progressView all reach one TrailPeriodCardBinding.
    this.layoutTrialPeriod = layoutTrailPeriodCard;
    this.progressView = layoutTrailPeriodCard;
    this.footer = subscriptionExpiredAlert;
    this.layoutNoData = noDataFoundDissectionVideos;
    this.cardThree = noDataFoundDoubtClearance;
    this.cardFour = noDataFoundLiveTutor;
    this.cardFive = noDataFoundWebinar;
  }

  /**
   * getRoot is declared to return ScrollView instead of View, so callers get the scroll container
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This class has no bind; parent and attachToParent go unchanged to
   * BasicScienceDashboardBindingInflater.INSTANCE.
   */
  @NonNull
  public static FragmentBasicScienceDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return BasicScienceDashboardBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
