package app.test.subjective

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceRichEditTextView
import app.binding.ItemMultiBinding
import app.binding.ProgressBarBinding
import app.binding.SharedViewBinding
import app.binding.SubjectiveBinding

/**
 * Builds the subjective screen binding from (inflater, parent, attachToParent) in the shape of a
 * generated view binding inflate function.
 */
object SubjectiveBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> SubjectiveBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SubjectiveBinding {
        // Inflating with attach false returns the layout root itself rather than the parent.
        // Attaching is then done by hand.
        val root = inflater.inflate(R.layout.fragment_testsubjective, parent, false)
        if (attachToParent) {
            // attachToParent true requires a non-null parent; a null one throws here.
            parent!!.addView(root)
        }

        // Each required view missing from the layout throws NullPointerException naming the
        // resource, so layout drift fails at inflation.
        val footer = ViewBindings.findChildViewById<View>(root, R.id.footer) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.footer)))
        val footerMergeBinding = ItemMultiBinding.bind(footer)

        // The title image is checked for presence only and is not kept in the binding.
        ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_mcq_title_image)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.iv_mcq_title_image))
            )

        val progressBarInclude = ViewBindings.findChildViewById<View>(root, R.id.progress_bar) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.progress_bar)))
        // The progress bar include is bound only as a check; its binding is not kept.
        ProgressBarBinding.bind(progressBarInclude)

        val richEditTextView = ViewBindings.findChildViewById<MedAceRichEditTextView>(root, R.id.richEditTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.richEditTextView))
            )

        val scrollViewMain = ViewBindings.findChildViewById<NestedScrollView>(root, R.id.scrollViewMain)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.scrollViewMain))
            )

        val toolbarInclude = ViewBindings.findChildViewById<View>(root, R.id.toolbar) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.toolbar)))
        val toolbarSharedBinding = SharedViewBinding.bind(toolbarInclude)

        val mcqTitle = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_mcq_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tv_mcq_title))
            )

        val showHideButton = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_show_hide_answer)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tv_show_hide_answer))
            )

        val webShowAnswer = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.web_show_answer)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.web_show_answer))
            )

        // The layout root must be a ConstraintLayout or this cast throws. Arguments follow
        // SubjectiveBinding's constructor order.
        return SubjectiveBinding(
            root as ConstraintLayout,
            footerMergeBinding,
            richEditTextView,
            scrollViewMain,
            toolbarSharedBinding,
            mcqTitle,
            showHideButton,
            webShowAnswer
        )
    }
}
