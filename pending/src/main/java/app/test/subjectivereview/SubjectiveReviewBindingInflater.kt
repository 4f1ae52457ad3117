package app.test.subjectivereview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FragmentSubjectiveReviewBinding
import app.binding.ItemMultiBinding
import app.binding.ProgressBarBinding
import app.binding.SharedViewBinding
import com.zentatra.medace.ui.common.component.MedAceRichEditTextView
import util.BindingUtils

/**
 * Builds the binding by hand. Every view looked up is required, and the first missing one aborts
 * with an exception naming its resource.
 */
object SubjectiveReviewBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubjectiveReviewBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentSubjectiveReviewBinding {
        // The layout is inflated unattached so layout params still come from the parent. Attaching
        // is done only when p3 is true, and then a null p2 throws.
        val rootView = p1.inflate(R.layout.fragment_subjective_review, p2, false)
        if (p3) p2!!.addView(rootView)
        // Tracks the id of the next required view so a missing one can be reported
        var missingId = R.id.footer
        val footerView = BindingUtils.findChildViewById<View>(R.id.footer, rootView)
        if (footerView != null) {
            val footer = ItemMultiBinding.bind(footerView)
            missingId = R.id.frameLayoutFooter
            // frameLayoutFooter, iv_report_feedback, iv_subjective_title_image and tv_explanation
            // are checked for presence only and are not stored in the binding. Removing any of
            // them from the layout still makes inflation fail.
            if (BindingUtils.findChildViewById<FrameLayout>(R.id.frameLayoutFooter, rootView) != null) {
                missingId = R.id.inc_references
                val referencesView = BindingUtils.findChildViewById<View>(R.id.inc_references, rootView)
                if (referencesView != null) {
                    val references = SharedViewBinding.bindReferences(referencesView)
                    missingId = R.id.iv_report_feedback
                    if (BindingUtils.findChildViewById<AppCompatImageView>(R.id.iv_report_feedback, rootView) != null) {
                        missingId = R.id.iv_subjective_title_image
                        if (BindingUtils.findChildViewById<ImageView>(R.id.iv_subjective_title_image, rootView) != null) {
                            missingId = R.id.progress_bar
                            val progressBarView = BindingUtils.findChildViewById<View>(R.id.progress_bar, rootView)
                            if (progressBarView != null) {
                                // The progress-bar binding is created only so that binding fails
                                // on a malformed include. Its result is discarded.
                                ProgressBarBinding.bind(progressBarView)
                                missingId = R.id.rich_et_user_answers
                                val richEtUserAnswers = BindingUtils.findChildViewById<MedAceRichEditTextView>(R.id.rich_et_user_answers, rootView)
                                if (richEtUserAnswers != null) {
                                    missingId = R.id.rl_questions
                                    val rlQuestions = BindingUtils.findChildViewById<RelativeLayout>(R.id.rl_questions, rootView)
                                    if (rlQuestions != null) {
                                        missingId = R.id.rv_questions
                                        val rvQuestions = BindingUtils.findChildViewById<RecyclerView>(R.id.rv_questions, rootView)
                                        if (rvQuestions != null) {
                                            missingId = R.id.scrollViewMain
                                            val scrollViewMain = BindingUtils.findChildViewById<NestedScrollView>(R.id.scrollViewMain, rootView)
                                            if (scrollViewMain != null) {
                                                missingId = R.id.subjective_explanation_group
                                                val subjectiveExplanationGroup = BindingUtils.findChildViewById<Group>(R.id.subjective_explanation_group, rootView)
                                                if (subjectiveExplanationGroup != null) {
                                                    missingId = R.id.toolbar
                                                    val toolbarView = BindingUtils.findChildViewById<View>(R.id.toolbar, rootView)
                                                    if (toolbarView != null) {
                                                        val toolbar = SharedViewBinding.bindToolbar(toolbarView)
                                                        missingId = R.id.tv_explanation
                                                        if (BindingUtils.findChildViewById<TextView>(R.id.tv_explanation, rootView) != null) {
                                                            missingId = R.id.tv_subjective_title
                                                            val tvSubjectiveTitle = BindingUtils.findChildViewById<TextView>(R.id.tv_subjective_title, rootView)
                                                            if (tvSubjectiveTitle != null) {
                                                                missingId = R.id.tv_view_explanation
                                                                val tvViewExplanation = BindingUtils.findChildViewById<TextView>(R.id.tv_view_explanation, rootView)
                                                                if (tvViewExplanation != null) {
                                                                    // The constructor arguments must follow the
                                                                    // binding's parameter order exactly.
                                                                    return FragmentSubjectiveReviewBinding(
                                                                        rootView as ConstraintLayout,
                                                                        footer,
                                                                        references,
                                                                        richEtUserAnswers,
                                                                        rlQuestions,
                                                                        rvQuestions,
                                                                        scrollViewMain,
                                                                        subjectiveExplanationGroup,
                                                                        toolbar,
                                                                        tvSubjectiveTitle,
                                                                        tvViewExplanation
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
