/*
 * Inflates fragment_tp_updates by hand and binds its three required children into a
 * FragmentBelriToBinding, failing when any child is absent. Each lookup runs only after the
 * previous one succeeds, and id names the view being looked up, so the exception reports the first
 * missing child.
 */
package app.belrito.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentBelriToBinding
import app.binding.ProgressBarBinding
import app.binding.SharedViewBinding2
import com.zentatra.medace.R

typealias Inflate = (LayoutInflater, ViewGroup?, Boolean) -> FragmentBelriToBinding
object BelriToBindingInflater : Inflate {
    override operator fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): FragmentBelriToBinding {
        // The layout is inflated with attach false so that the root can be returned whole;
        // attaching is done by hand below, and a true flag with a null viewGroup throws at the !!.
        val root = inflater.inflate(
            R.layout.fragment_tp_updates,
            viewGroup,
            false
        )
        if (attachToParent) {
            viewGroup!!.addView(root)
        }
        // id holds the child being looked up, for the error message when it is missing
        var id = R.id.progress_bar
        val progressBar = ViewBindings.findChildViewById<View>(root, R.id.progress_bar)
        if (progressBar != null) {
            ProgressBarBinding.bind(progressBar)
            id = R.id.rv_recent_updates
            val rvRecentUpdates = ViewBindings.findChildViewById(root, R.id.rv_recent_updates) as RecyclerView?
            if (rvRecentUpdates != null) {
                id = R.id.tv_no_post
                val tvNoPost = ViewBindings.findChildViewById<View>(root, R.id.tv_no_post)
                if (tvNoPost != null) {
                    val noPostBinding = SharedViewBinding2.bindNoDataLayout(tvNoPost)
                    // The root is cast to ConstraintLayout, so a layout with any other root type
                    // throws ClassCastException here.
                    return FragmentBelriToBinding(root as ConstraintLayout, rvRecentUpdates, noPostBinding)
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
