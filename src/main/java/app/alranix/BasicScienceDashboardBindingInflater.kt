/*
 * Inflates the basic science dashboard layout and collects its child views into a
 * FragmentBasicScienceDashboardBinding. The invoke operator inflates the layout without attaching
 * it, attaches the root to the parent only if asked, and then passes the root to bind. bind looks
 * up the required views by ID in a fixed order and wraps each included sub-layout in its own
 * binding. It either returns the filled binding or stops at the first missing view and throws an
 * exception naming that view's resource.
 */
package app.alranix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentBasicScienceDashboardBinding
import app.binding.ItemMultiBinding
import app.binding.ProgressBarBinding
import app.binding.SharedViewBinding2
import app.binding.TrailPeriodCardBinding
import com.google.android.material.imageview.ShapeableImageView
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.AutoScrollableRecyclerView
import com.zentatra.medace.ui.common.component.MedAceButton
import com.zentatra.medace.ui.common.component.MedAceTextView

/**
 * Because the object implements Function3, it can itself be called like a function and passed
 * wherever a function of (LayoutInflater, ViewGroup?, Boolean) returning this binding is expected.
 */
object BasicScienceDashboardBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentBasicScienceDashboardBinding> {
  /**
   * Calling the object with an inflater, an optional parent and an attach flag returns the binding
   * for a newly inflated dashboard.
   */
  override operator fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): FragmentBasicScienceDashboardBinding {
    // Passing false here inflates the layout without attaching it, so the parent is used only to
    // build layout parameters for the root. Attaching happens separately below.
    val root = inflater.inflate(R.layout.fragment_basic_science_dashboard, parent, false)
    if (attachToParent) {
      // The !! makes a non-null parent a precondition whenever attachToParent is true. A call with
      // true and a null parent throws NullPointerException before any views are looked up.
      parent!!.addView(root)
    }
    // The root is bound after any attaching, so a missing view makes this call throw even though
    // the root may already be in the parent.
    return bind(root)
  }

  @JvmStatic
  public fun bind(rootView: View): FragmentBasicScienceDashboardBinding {
    // Holds the ID of the view currently being looked up. After a break it still holds the ID that
    // failed, which the error message below reports.
    var rootViewId: Int
    // Leaves the block with the ID of the first required view that is missing.
    missingId@ do {
      // Every lookup sets rootViewId first and breaks out on null, so the error names exactly the
      // first missing view in this order. New lookups must keep this pattern.
      rootViewId = R.id.btn_explore_now
      val btnExploreNow: MedAceButton = ViewBindings.findChildViewById<MedAceButton>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.cl_dissection_videos
      // findChildViewById searches the root's descendants for the ID and returns null if none
      // matches. Assigning the result to a typed val means a view of another class under that ID
      // fails with ClassCastException rather than a missing-view error.
      val clDissectionVideos: ConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.clDoubtClearance
      val clDoubtClearance: ConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.clLiveTutoring
      val clLiveTutoring: ConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.cl_webinars
      val clWebinars: ConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.content_layout
      val contentLayout: ConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.courseGroup
      // A constraint Group is resolved like any other view. It must exist under the root for
      // binding to succeed.
      val courseGroup: Group = ViewBindings.findChildViewById<Group>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.cvCourse
      val cvCourse: CardView = ViewBindings.findChildViewById<CardView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.imageView
      val imageView: ImageView = ViewBindings.findChildViewById<ImageView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.img_map
      val imgMap: ImageView = ViewBindings.findChildViewById<ImageView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.iv_search
      val ivSearch: ShapeableImageView = ViewBindings.findChildViewById<ShapeableImageView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.layoutTrailPeriodCard
      // Included layouts are first found as plain Views. The nested binding's bind call then
      // checks that layout's own children and may throw its own missing-view error.
      val layoutTrailPeriodCardView: View = ViewBindings.findChildViewById<View>(rootView, rootViewId)
              ?: break@missingId
      val layoutTrailPeriodCard: TrailPeriodCardBinding = TrailPeriodCardBinding.bind(layoutTrailPeriodCardView)
      rootViewId = R.id.mcq_of_the_day_container
      val mcqOfTheDayContainer: Group = ViewBindings.findChildViewById<Group>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.nameGroup
      val nameGroupView: View = ViewBindings.findChildViewById<View>(rootView, rootViewId)
              ?: break@missingId
      // The same SharedViewBinding2 class is bound through different factory methods. bindHello is
      // used for the name area and bindCardNoData for the four empty-state cards below.
      val nameGroup: SharedViewBinding2 = SharedViewBinding2.bindHello(nameGroupView)
      rootViewId = R.id.no_data_found_dissection_videos
      val noDataFoundDissectionVideosView: View = ViewBindings.findChildViewById<View>(rootView, rootViewId)
              ?: break@missingId
      // Each section's empty-state card gets its own SharedViewBinding2 instance, even though all
      // four come from the same bindCardNoData call.
      val noDataFoundDissectionVideos: SharedViewBinding2 = SharedViewBinding2.bindCardNoData(noDataFoundDissectionVideosView)
      rootViewId = R.id.no_data_found_doubt_clearance
      val noDataFoundDoubtClearanceView: View = ViewBindings.findChildViewById<View>(rootView, rootViewId)
              ?: break@missingId
      val noDataFoundDoubtClearance: SharedViewBinding2 = SharedViewBinding2.bindCardNoData(noDataFoundDoubtClearanceView)
      rootViewId = R.id.no_data_found_live_tutor
      val noDataFoundLiveTutorView: View = ViewBindings.findChildViewById<View>(rootView, rootViewId)
              ?: break@missingId
      val noDataFoundLiveTutor: SharedViewBinding2 = SharedViewBinding2.bindCardNoData(noDataFoundLiveTutorView)
      rootViewId = R.id.no_data_found_webinar
      val noDataFoundWebinarView: View = ViewBindings.findChildViewById<View>(rootView, rootViewId)
              ?: break@missingId
      val noDataFoundWebinar: SharedViewBinding2 = SharedViewBinding2.bindCardNoData(noDataFoundWebinarView)
      rootViewId = R.id.programs_container
      val programsContainer: FrameLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.progress_bar
      val progressBar: View = ViewBindings.findChildViewById<View>(rootView, rootViewId)
              ?: break@missingId
      ProgressBarBinding.bind(progressBar)
      rootViewId = R.id.rl_map_layout
      val rlMapLayout: RelativeLayout = ViewBindings.findChildViewById<RelativeLayout>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.rvCourse
      val rvCourse: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.rv_dissection_videos
      val rvDissectionVideos: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.rvDoubtClearance
      val rvDoubtClearance: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.rv_last_session
      // Three lists are declared as AutoScrollableRecyclerView instead of plain RecyclerView. The
      // layout must use that class for these IDs, or the typed assignment fails.
      val rvLastSession: AutoScrollableRecyclerView = ViewBindings.findChildViewById<AutoScrollableRecyclerView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.rvLiveTutoring
      val rvLiveTutoring: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.rv_mcq_of_the_day
      val rvMcqOfTheDay: AutoScrollableRecyclerView = ViewBindings.findChildViewById<AutoScrollableRecyclerView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.rv_programs
      val rvPrograms: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.rv_promos
      val rvPromos: AutoScrollableRecyclerView = ViewBindings.findChildViewById<AutoScrollableRecyclerView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.rv_webinars
      val rvWebinars: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.subscription_expired_alert
      val subscriptionExpiredAlertView: View = ViewBindings.findChildViewById<View>(rootView, rootViewId)
              ?: break@missingId
      // The subscription alert is bound with ItemMultiBinding.bindSubscription, so a failure there
      // comes from that binding's own checks, not from this method.
      val subscriptionExpiredAlert: ItemMultiBinding = ItemMultiBinding.bindSubscription(subscriptionExpiredAlertView)
      rootViewId = R.id.trail_anchor
      // Space is a plain Android widget. It must still be present under the root, because every
      // lookup in this block is required.
      val trailAnchor: Space = ViewBindings.findChildViewById<Space>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.tvCourse
      val tvCourse: TextView = ViewBindings.findChildViewById<TextView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.tv_dissection_videos
      val tvDissectionVideos: MedAceTextView = ViewBindings.findChildViewById<MedAceTextView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.tvDoubtClearance
      val tvDoubtClearance: MedAceTextView = ViewBindings.findChildViewById<MedAceTextView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.tvLiveTutoring
      val tvLiveTutoring: MedAceTextView = ViewBindings.findChildViewById<MedAceTextView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.tv_mcq_of_day
      val tvMcqOfDay: TextView = ViewBindings.findChildViewById<TextView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.tv_view_all_dissection_videos
      val tvViewAllDissectionVideos: MedAceTextView = ViewBindings.findChildViewById<MedAceTextView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.tvViewAllDoubtClearanceSessions
      val tvViewAllDoubtClearanceSessions: MedAceTextView = ViewBindings.findChildViewById<MedAceTextView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.tvViewAllLiveTutoringSession
      val tvViewAllLiveTutoringSession: MedAceTextView = ViewBindings.findChildViewById<MedAceTextView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.tvViewAllWebinarsSessions
      val tvViewAllWebinarsSessions: MedAceTextView = ViewBindings.findChildViewById<MedAceTextView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.tv_webinars
      val tvWebinars: MedAceTextView = ViewBindings.findChildViewById<MedAceTextView>(rootView, rootViewId)
              ?: break@missingId
      rootViewId = R.id.txt_map
      val txtMap: TextView = ViewBindings.findChildViewById<TextView>(rootView, rootViewId)
              ?: break@missingId
      // The arguments are positional, so their order must match the constructor's parameter order
      // exactly. The cast requires the inflated root to be a ScrollView and throws
      // ClassCastException otherwise. The return leaves the method, so the code after the loop
      // runs only after a break.
      return FragmentBasicScienceDashboardBinding(
        rootView as ScrollView, btnExploreNow, clDissectionVideos, clDoubtClearance, clLiveTutoring,
            clWebinars, contentLayout, courseGroup, ivSearch, layoutTrailPeriodCard,
            mcqOfTheDayContainer, nameGroup, noDataFoundDissectionVideos, noDataFoundDoubtClearance,
            noDataFoundLiveTutor, noDataFoundWebinar, rlMapLayout, rvCourse, rvDissectionVideos,
            rvDoubtClearance, rvLastSession, rvLiveTutoring, rvMcqOfTheDay, rvPrograms, rvPromos,
            rvWebinars, subscriptionExpiredAlert, trailAnchor, tvViewAllDissectionVideos, tvViewAllDoubtClearanceSessions,
            tvViewAllLiveTutoringSession, tvViewAllWebinarsSessions, txtMap
      )
    } while (false)
    // This line is reached only through a break, with rootViewId holding the failed ID. For
    // example, if cl_webinars is absent, the seven earlier lookups succeed, rootViewId equals
    // R.id.cl_webinars, and getResourceName gives the fully qualified "package:id/cl_webinars"
    // form. An ID the resources do not know would make getResourceName itself throw
    // Resources.NotFoundException.
    val resourceName: String = rootView.resources.getResourceName(rootViewId)
    // A missing required view is reported as a NullPointerException whose message ends with the
    // resource name, so callers see which view is absent.
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
