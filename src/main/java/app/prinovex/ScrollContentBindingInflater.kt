/*
 * Inflates the scrolling content layout of the subject details screen and builds its view binding,
 * including a nested binding for the included no-content layout. Like the collapsing header
 * inflater, it inflates detached and attaches by hand if asked. It then checks each required child
 * in order, setting missingId before every lookup. It returns the binding only if all checks pass,
 * and otherwise throws a NullPointerException naming the first child it could not find. The
 * included layout is located as a plain View and turned into its own binding by
 * SharedViewBinding2.bindNoDataLayout before the outer binding is built.
 */
package app.prinovex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.zentatra.medace.R
import databinding.FragmentTpSubjectDetailsScollContentBinding
import app.binding.SharedViewBinding2
import androidx.viewbinding.ViewBindings

object ScrollContentBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentTpSubjectDetailsScollContentBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentTpSubjectDetailsScollContentBinding {
        // Passing false and attaching afterwards keeps inflation the same whether or not
        // attachToParent is set; with attachToParent true, a null parent throws at the !!.
        val root = inflater.inflate(R.layout.fragment_tp_subject_details_scoll_content, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Tracks the id of the first required child that could not be found
        var missingId = R.id.clStickyContainer
        // clStickyContainer, both guidelines and tv_chapter_and_topic are only checked for
        // presence; none of them is kept in the binding.
        if ((ViewBindings.findChildViewById(root, R.id.clStickyContainer) as ConstraintLayout?) != null) {
            missingId = R.id.guideline1
            if ((ViewBindings.findChildViewById(root, R.id.guideline1) as Guideline?) != null) {
                missingId = R.id.guideline2
                if ((ViewBindings.findChildViewById(root, R.id.guideline2) as Guideline?) != null) {
                    missingId = R.id.ivFilter
                    val ivFilter = ViewBindings.findChildViewById(root, R.id.ivFilter) as ShapeableImageView?
                    if (ivFilter != null) {
                        missingId = R.id.layoutNoContent
                        // The include is fetched as a plain View because its binding comes from a
                        // helper rather than from a cast to a widget type.
                        val noContentView = ViewBindings.findChildViewById<View>(root, R.id.layoutNoContent)
                        if (noContentView != null) {
                            val layoutNoContent = SharedViewBinding2.bindNoDataLayout(noContentView)
                            // The root cast runs only after the nested binding is built, so a root
                            // that is not a ConstraintLayout fails with ClassCastException rather
                            // than the missing-view message.
                            val rootLayout = root as ConstraintLayout
                            missingId = R.id.rvContentFilter
                            val rvContentFilter = ViewBindings.findChildViewById(root, R.id.rvContentFilter) as RecyclerView?
                            if (rvContentFilter != null) {
                                missingId = R.id.rvContents
                                val rvContents = ViewBindings.findChildViewById(root, R.id.rvContents) as RecyclerView?
                                if (rvContents != null) {
                                    missingId = R.id.tv_chapter_and_topic
                                    if ((ViewBindings.findChildViewById(root, R.id.tv_chapter_and_topic) as TextView?) != null) {
                                        // Binding arguments in order: root layout, filter icon,
                                        // nested no-content binding, filter list, contents list.
                                        return FragmentTpSubjectDetailsScollContentBinding(
                                            rootLayout,
                                            ivFilter,
                                            layoutNoContent,
                                            rvContentFilter,
                                            rvContents
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rvContents is absent, the chain stops at that check with missingId equal
        // to R.id.rvContents, and the message carries that resource's full name.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
