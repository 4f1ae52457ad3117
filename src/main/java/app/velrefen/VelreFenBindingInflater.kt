/*
 * Inflates R.layout.fragment_tp_learn and wraps its ConstraintLayout root and its rv_courses
 * RecyclerView in a FragmentVelreFenBinding. When a required child view is missing, it throws
 * NullPointerException with that view's resource name.
 */
package app.velrefen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentVelreFenBinding
import app.binding.ProgressBarBinding
import androidx.viewbinding.ViewBindings
import com.zentatra.medace.R

/**
 * Builds FragmentVelreFenBinding by hand. When attachToParent is true, viewGroup must be non-null
 * or the !! throws.
 */
fun VelreFenBindingInflater(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentVelreFenBinding {
    // Inflating with attach set to false and adding the view afterwards returns the layout root
    // itself rather than the parent.
    val binding_inflate = layoutInflater.inflate(R.layout.fragment_tp_learn, viewGroup, false)
    if (attachToParent) {
        viewGroup!!.addView(binding_inflate)
    }
    val binding_progress_bar = ViewBindings.findChildViewById<View>(binding_inflate, R.id.progress_bar)
    if (binding_progress_bar != null) ProgressBarBinding.bind(binding_progress_bar) else throw NullPointerException("Missing required view with ID: ${binding_inflate.resources.getResourceName(R.id.progress_bar)}")
    // A null lookup reaches the elvis throw below, while a view of another type fails the cast
    // with ClassCastException.
    val binding_rv_courses = ViewBindings.findChildViewById(binding_inflate, R.id.rv_courses) as RecyclerView?
    return FragmentVelreFenBinding(binding_inflate as ConstraintLayout, binding_rv_courses ?: throw NullPointerException("Missing required view with ID: ${binding_inflate.resources.getResourceName(R.id.rv_courses)}"))
}
