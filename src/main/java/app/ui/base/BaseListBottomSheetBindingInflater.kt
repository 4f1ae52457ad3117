/*
 * Inflates fragment_base_list_bottom_sheet and builds its binding by hand, in the same shape a
 * generated inflate method has, so BaseListBottomSheetFragment can use this object directly as its
 * bindingInflater.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zentatra.medace.databinding.FragmentBaseListBottomSheetBinding
import app.binding.ProgressLayoutBinding
import androidx.viewbinding.ViewBindings

object BaseListBottomSheetBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentBaseListBottomSheetBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentBaseListBottomSheetBinding {
        val root = inflater.inflate(
            com.zentatra.medace.R.layout.fragment_base_list_bottom_sheet, parent, false
        )
        if (attachToParent) {
            // Attaching requires a non-null parent.
            parent!!.addView(root)
        }

        // Holds the id being looked up, so the exception names the first missing view; with
        // progress_bar found and rv_list absent, it reports rv_list.
        var viewMissingId: Int
        viewMissingId = com.zentatra.medace.R.id.progress_bar
        val progressBar: View? = ViewBindings.findChildViewById(root, viewMissingId)
        if (progressBar != null) {
            val viewProgressBar: ProgressLayoutBinding = ProgressLayoutBinding.bind(progressBar)
            viewMissingId = com.zentatra.medace.R.id.rv_list
            val recyclerView = ViewBindings.findChildViewById(root, viewMissingId) as RecyclerView?
            if (recyclerView != null) {
                viewMissingId = com.zentatra.medace.R.id.view
                val view = ViewBindings.findChildViewById(root, viewMissingId) as ImageView?
                if (view != null) {
                    // The layout's root must be a FrameLayout for this cast to succeed.
                    return FragmentBaseListBottomSheetBinding(
                        root as FrameLayout, viewProgressBar, recyclerView, view
                    )
                }
            }
        }
        // Reached whenever any of the three required children is absent.
        throw NullPointerException("Missing required view with ID: ".plus(
            root.getResources().getResourceName(viewMissingId)
        ))
    }
}
