/*
 * Builds a MultiListBinding from the fragment_base_multi_list layout, in the call shape of a
 * generated ViewBinding inflate function so BaseMultiListFragment can use it as its
 * bindingInflater. It inflates the layout, attaches it to the parent only when asked, looks up
 * each required child by ID, binds the no-data and progress-bar sublayouts, and returns one
 * binding holding those views.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiListBinding
import app.binding.ProgressBarBinding
import app.binding.SharedViewBinding2
import com.zentatra.medace.R

object MultiListBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, MultiListBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): MultiListBinding {
        // Passing p2 with attachToRoot false lets the parent supply layout params without adding
        // the view; attaching is done separately below.
        val root =
            p1.inflate(R.layout.fragment_base_multi_list, p2, false)

        // Asking to attach with a null parent fails here with NullPointerException.
        if (p3) p2!!.addView(root)

        // The layout's root must be a ConstraintLayout or this cast throws ClassCastException; the
        // same object is stored as both rootContainer and root.
        val constraintLayout = root as ConstraintLayout
        // Required views are looked up in layout order; the first missing one is reported.
        val frameLayoutContainer = root.findViewById<FrameLayout>(R.id.frameLayoutContainer)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.frameLayoutContainer)}")
        val layoutNoDataFound = root.findViewById<View>(R.id.layout_no_data_found)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.layout_no_data_found)}")
        // The no-data sublayout is wrapped so callers reach its container and tertiaryView through
        // noData.
        val sharedNoDataBinding = SharedViewBinding2.bindNoDataLayout(layoutNoDataFound)
        val progressBar = root.findViewById<View>(R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.progress_bar)}")
        val progressBarBinding = ProgressBarBinding.bind(progressBar)
        val rvHorizontalList = root.findViewById<RecyclerView>(R.id.rv_horizontal_list)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rv_horizontal_list)}")
        val rvVerticalList = root.findViewById<RecyclerView>(R.id.rv_vertical_list)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rv_vertical_list)}")

        return MultiListBinding(
            rootContainer = constraintLayout,
            root = constraintLayout,
            frameLayoutContainer = frameLayoutContainer,
            noData = sharedNoDataBinding,
            progressBar = progressBarBinding,
            rvHorizontalList = rvHorizontalList,
            rvVerticalList = rvVerticalList
        )
    }
}
