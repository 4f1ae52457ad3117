/*
 * Inflates the subject details collapsing header layout and wraps it in its view binding, matching
 * the three-argument inflate function shape that binding factories take. The root is always
 * inflated detached and then added to the parent by hand if asked. Each required child is then
 * looked up in a fixed order, and a binding is returned only when every lookup succeeds. On the
 * first failed lookup, a NullPointerException names the resource of the missing child.
 */
package app.prinovex

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer
import databinding.FragmentTpSubjectDetailsCollapsingContentBinding
import androidx.viewbinding.ViewBindings

object CollapsingContentBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentTpSubjectDetailsCollapsingContentBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentTpSubjectDetailsCollapsingContentBinding {
        // Inflating with false and adding the root by hand gives the same result either way; when
        // attachToParent is true, parent must be non-null or the !! throws.
        val root = inflater.inflate(R.layout.fragment_tp_subject_details_collapsing_content, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Tracks the id of the first required child that could not be found
        var missingId = R.id.guideline1
        // Both guidelines and tv_overview must be present, but they are only checked and never
        // stored in the binding.
        if ((ViewBindings.findChildViewById(root, R.id.guideline1) as Guideline?) != null) {
            missingId = R.id.guideline2
            if ((ViewBindings.findChildViewById(root, R.id.guideline2) as Guideline?) != null) {
                // The root is assumed to be a ConstraintLayout; any other root type throws
                // ClassCastException here instead of the missing-view error.
                val rootLayout = root as ConstraintLayout
                missingId = R.id.rvSubjectDetails
                val rvSubjectDetails = ViewBindings.findChildViewById(root, R.id.rvSubjectDetails) as RecyclerView?
                if (rvSubjectDetails != null) {
                    missingId = R.id.tvDesc
                    val tvDesc = ViewBindings.findChildViewById(root, R.id.tvDesc) as TextView?
                    if (tvDesc != null) {
                        missingId = R.id.tv_overview
                        if ((ViewBindings.findChildViewById(root, R.id.tv_overview) as TextView?) != null) {
                            missingId = R.id.video_view
                            val videoView = ViewBindings.findChildViewById(root, R.id.video_view) as MedAceVideoPlayer?
                            if (videoView != null) {
                                // Only four of the six checked views reach the binding: the root,
                                // the list, the description and the video player.
                                return FragmentTpSubjectDetailsCollapsingContentBinding(
                                    rootLayout,
                                    rvSubjectDetails,
                                    tvDesc,
                                    videoView
                                )
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id set just before the failed check. For example, if tvDesc is
        // absent, the chain stops with missingId equal to R.id.tvDesc, and getResourceName turns
        // it into the full package:type/name text used in the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
