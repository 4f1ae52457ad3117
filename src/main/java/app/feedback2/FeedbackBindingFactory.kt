/*
 * Inflates the feedback screen layout and wraps its required children in a
 * FragmentFeedbackBinding. The factory is a three-argument function of inflater, parent and
 * attachToRoot, so it can be passed wherever such an inflate function is expected. The root is
 * always inflated detached and is added to the parent only when asked. Each required child is then
 * looked up by ID. The first one that is missing throws NullPointerException with its resource
 * name. Some children are only checked for presence and are not kept in the binding.
 */
package app.feedback2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentFeedbackBinding
import app.binding.ProgressBarBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceButton
import kotlin.jvm.functions.Function3
import viewutil.ViewBindingUtils

object FeedbackBindingFactory : Function3<LayoutInflater, ViewGroup?,@ParameterName(name = "attachToRoot") Boolean,FragmentFeedbackBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentFeedbackBinding {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, which the later ConstraintLayout cast depends on.
        val root = inflater.inflate(R.layout.fragment_feedback, viewGroup, false)

        // When attachToRoot is true the parent must be non-null, or the !! throws
        // NullPointerException. Attaching happens before the child checks, so a failed check still
        // leaves the root added to the parent.
        if (attachToRoot) viewGroup!!.addView(root)

        // Required children are checked in layout order; the first missing one is reported.
        val btnSubmit = ViewBindingUtils.findChildViewById(R.id.btn_submit, root) as MedAceButton? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_submit))
        val etComments = ViewBindingUtils.findChildViewById(R.id.et_comments, root) as EditText? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.et_comments))
        // The progress bar include is validated by binding it, but the resulting
        // ProgressBarBinding is not kept.
        ViewBindingUtils.findChildViewById(R.id.progress_bar, root)?.let { ProgressBarBinding.bind(it) } ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.progress_bar))
        val ratingbar = ViewBindingUtils.findChildViewById(R.id.ratingbar, root) as AppCompatRatingBar? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.ratingbar))
        ViewBindingUtils.findChildViewById(R.id.tvAdditionalFeedback, root) as TextView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvAdditionalFeedback))
        val tvCount = ViewBindingUtils.findChildViewById(R.id.tv_count, root) as TextView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_count))
        ViewBindingUtils.findChildViewById(R.id.tv_ratings, root) as TextView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_ratings))

        // Assumes the layout's top element is a ConstraintLayout, otherwise ClassCastException.
        // The arguments must follow the binding constructor's parameter order.
        return FragmentFeedbackBinding(
            root as ConstraintLayout,
            btnSubmit,
            etComments,
            ratingbar,
            tvCount,
        )
    }

}
