/*
 * Inflates the report-feedback dialog layout and gathers its child views into a
 * ReportFeedbackBinding. It is a singleton function object, so it fits anywhere a (LayoutInflater,
 * ViewGroup?, Boolean) -> ReportFeedbackBinding factory is expected. Each required child is looked
 * up by ID in layout order, and the first one missing throws NullPointerException naming its
 * resource. The progress_bar, txt_error and txt_tell_us_about views must exist, but they are not
 * stored in the returned binding.
 */
package app.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.EnterTextBinding
import app.binding.ProgressLayoutBinding
import app.binding.ReportFeedbackBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceButton
import androidx.viewbinding.ViewBindings

object ReportFeedbackInflater : (LayoutInflater, ViewGroup?, Boolean) -> ReportFeedbackBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ReportFeedbackBinding {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // the later lookups and the ConstraintLayout cast need. Attaching is done by hand below.
        val root = inflater.inflate(R.layout.dialog_report_feedback_layout, parent, false)
        if (attachToParent) {
            // Passing attachToParent = true with a null parent throws NullPointerException here.
            parent!!.addView(root)
        }
        val id = R.id.btnCancel
        val btnCancel = ViewBindings.findChildViewById(root, id) as MedAceButton? ?: run {
            val resourceName = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val id2 = R.id.btnSendReport
        val btnSendReport = ViewBindings.findChildViewById(root, id2) as MedAceButton? ?: run {
            val resourceName2 = root.resources.getResourceName(id2)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName2))
        }
        val id3 = R.id.layoutFeedback
        // layoutFeedback is found as a plain View and then bound as an EnterTextBinding. The
        // result is the binding's fourth constructor argument.
        val root2 = ViewBindings.findChildViewById(root, id3) as View?
        val progressBarBinding = root2?.let { EnterTextBinding.bind(it) } ?: run {
            val resourceName3 = root.resources.getResourceName(id3)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName3))
        }
        val id4 = R.id.progress_bar
        val root3 = ViewBindings.findChildViewById(root, id4) as View? ?: run {
            val resourceName4 = root.resources.getResourceName(id4)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName4))
        }
        // The bind result is discarded, so this step only requires the progress_bar view to be
        // present.
        ProgressLayoutBinding.bind(root3)
        val id5 = R.id.rv_issues
        val recyclerView = ViewBindings.findChildViewById(root, id5) as RecyclerView? ?: run {
            val resourceName5 = root.resources.getResourceName(id5)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName5))
        }
        val id6 = R.id.tvQuestionNo
        val tvQuestionNo = ViewBindings.findChildViewById(root, id6) as AppCompatTextView? ?: run {
            val resourceName6 = root.resources.getResourceName(id6)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName6))
        }
        val id7 = R.id.tvTitle
        val tvTitle = ViewBindings.findChildViewById(root, id7) as AppCompatTextView? ?: run {
            val resourceName7 = root.resources.getResourceName(id7)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName7))
        }
        // This lookup and the next only confirm that these views exist and do not keep them.
        ViewBindings.findChildViewById(root, R.id.txt_error) as AppCompatTextView? ?: run {
            val resourceName8 = root.resources.getResourceName(R.id.txt_error)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName8))
        }
        ViewBindings.findChildViewById(root, R.id.txt_tell_us_about) as AppCompatTextView? ?: run {
            val resourceName9 = root.resources.getResourceName(R.id.txt_tell_us_about)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName9))
        }
        val id8 = R.id.view2
        val dataBinding = ViewBindings.findChildViewById(root, id8) as View?
        if (dataBinding != null) {
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return ReportFeedbackBinding(
                root as ConstraintLayout,
                btnCancel,
                btnSendReport,
                progressBarBinding,
                recyclerView,
                tvQuestionNo,
                tvTitle,
                dataBinding
            )
        }
        // Reached only when view2 is missing, since every other missing view has already thrown.
        val resourceName10 = root.resources.getResourceName(id8)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName10))
    }
}
