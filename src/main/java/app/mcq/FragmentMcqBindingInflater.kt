/*
 * Inflates the MCQ screen layout, looks up its required child views by id and wraps them into one
 * FragmentMcqBinding. The lookups run in a fixed order as nested null checks. The first missing
 * view records its id in missingId, and control falls through to a single throw at the end. The
 * included reference and progress-bar layouts are wrapped in their own binding classes before
 * being passed to the binding constructor. The object is usable wherever a (LayoutInflater,
 * ViewGroup?, Boolean) -> FragmentMcqBinding function is expected.
 */
package app.mcq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentMcqBinding
import app.binding.ProgressBarBinding
import app.binding.SharedViewBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.webview.MedAceSimpleWebView
import support.ViewSupport

object FragmentMcqBindingInflater:
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMcqBinding> {
    /**
     * attachToParent true requires a non-null parent; with a null parent the !! below throws
     * NullPointerException.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMcqBinding {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent, so root is always the NestedScrollView itself; attaching is done by
        // hand afterwards.
        val root: View = inflater.inflate(R.layout.fragment_mcq, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Assigned exactly once, on whichever else branch finds a view missing, so the single
        // throw at the end always has an id to report.
        val missingId: Int
        // A null result means the view is absent from the inflated tree and ends the chain at the
        // matching else branch.
        val references = ViewSupport.findChildViewById(R.id.inc_references, root)
        if (references != null) {
            // The include is passed on as its own sub-binding rather than as a plain view.
            val sharedBinding = SharedViewBinding.bindReference(references)
            val ivMcqTitleImage = ViewSupport.findChildViewById(R.id.iv_mcq_title_image, root) as ImageView?
            if (ivMcqTitleImage != null) {
                val mcqExplanationGroup = ViewSupport.findChildViewById(R.id.mcq_explanation_group, root) as Group?
                if (mcqExplanationGroup != null) {
                    val progressBar = ViewSupport.findChildViewById(R.id.progress_bar, root)
                    if (progressBar != null) {
                        // Same pattern as the reference include: the progress bar reaches the
                        // binding wrapped in its own binding.
                        val progressBarBinding1 = ProgressBarBinding.bind(progressBar)
                        val rvMcqOptions = ViewSupport.findChildViewById(R.id.rv_mcq_options, root) as RecyclerView?
                        if (rvMcqOptions != null) {
                            val tvExplanation =
                                ViewSupport.findChildViewById(R.id.tv_explanation, root) as TextView?
                            if (tvExplanation != null) {
                                val tvMcqTitle =
                                    ViewSupport.findChildViewById(R.id.tv_mcq_title, root) as TextView?
                                if (tvMcqTitle != null) {
                                    val tvViewExplanation =
                                        ViewSupport.findChildViewById(R.id.tv_view_explanation, root) as TextView?
                                    if (tvViewExplanation != null) {
                                        val webViewExplanation =
                                            ViewSupport.findChildViewById(R.id.web_view_explanation, root) as MedAceSimpleWebView?
                                        if (webViewExplanation != null) {
                                            // The root cast assumes the layout's top element is a
                                            // NestedScrollView; any other root type throws
                                            // ClassCastException here.
                                            val explanationBinding1 = FragmentMcqBinding(
                                                root as NestedScrollView,
                                                sharedBinding,
                                                ivMcqTitleImage,
                                                mcqExplanationGroup,
                                                progressBarBinding1,
                                                rvMcqOptions,
                                                tvMcqTitle,
                                                tvViewExplanation,
                                                webViewExplanation
                                            )
                                            return explanationBinding1
                                        } else {
                                            missingId = R.id.web_view_explanation
                                        }
                                    } else {
                                        missingId = R.id.tv_view_explanation
                                    }
                                } else {
                                    missingId = R.id.tv_mcq_title
                                }
                            } else {
                                missingId = R.id.tv_explanation
                            }
                        } else {
                            missingId = R.id.rv_mcq_options
                        }
                    } else {
                        missingId = R.id.progress_bar
                    }
                } else {
                    missingId = R.id.mcq_explanation_group
                }
            } else {
                missingId = R.id.iv_mcq_title_image
            }
        } else {
            missingId = R.id.inc_references
        }
        // getResourceName yields a readable form such as "package:id/tv_mcq_title", so the error
        // names the missing layout entry instead of a raw integer.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
