/*
 * Builds a StickyListBinding from the fragment_base_sticky_list layout for BaseStickyListFragment,
 * in the call shape of a generated ViewBinding inflate function. It inflates the layout, attaches
 * it to the parent only when asked, checks that each required view exists, and returns a binding
 * with the collapsing header container, app bar, list container and scroll container.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ProgressBarBinding
import app.binding.StickyListBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.zentatra.medace.R

object StickyListBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, StickyListBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): StickyListBinding {
        // The parent provides layout params while attachToRoot stays false; the explicit addView
        // below does the attaching.
        val root =
            p1.inflate(R.layout.fragment_base_sticky_list, p2, false)

        // Asking to attach with a null parent throws NullPointerException at p2!!.
        if (p3) p2!!.addView(root)

        // Required views are looked up in layout order; the first missing one is reported.
        val collapsingContainer = root.findViewById<FrameLayout>(R.id.collapsing_container)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.collapsing_container)}")
        // headerAppbar and list_container are the two views that showHeaderAndList shows.
        val headerAppbar = root.findViewById<AppBarLayout>(R.id.headerAppbar)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.headerAppbar)}")
        val listContainer = root.findViewById<ConstraintLayout>(R.id.list_container)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.list_container)}")
        val progressBar = root.findViewById<View>(R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.progress_bar)}")
        ProgressBarBinding.bind(progressBar)
        // This is the container that BaseStickyListFragment.inflateList adds the list view to.
        val scrollContentContainer = root.findViewById<FrameLayout>(R.id.scroll_content_container)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.scroll_content_container)}")
        root.findViewById<MaterialToolbar>(R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.toolbar)}")

        // rootView must be a ConstraintLayout; otherwise the cast throws ClassCastException after
        // every lookup has passed.
        return StickyListBinding(
            rootView = root as ConstraintLayout,
            collapsingContainer = collapsingContainer,
            headerAppbar = headerAppbar,
            listContainer = listContainer,
            scrollContentContainer = scrollContentContainer
        )
    }
}
