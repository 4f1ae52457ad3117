/*
 * Inflates the parent dashboard layout and builds its view binding, attaching the view to the
 * parent only when the third argument is true. The required children (card shadow, nav host
 * container and bottom navigation view) are looked up in that order. The first one that is absent
 * raises a NullPointerException naming its resource.
 */
package parentdashboard.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FragmentParentDashboardBinding

object ParentDashboardInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentParentDashboardBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentParentDashboardBinding {
        // The view is inflated with attachToRoot false and added by hand below, so p2 must be
        // non-null whenever p3 is true or the !! throws.
        val view = p1.inflate(R.layout.fragment_parent_dashboard, p2, false)
        if (p3) {
            p2!!.addView(view)
        }
        // Id of the required child view currently being looked up, reported if missing
        var missingId = R.id.card_shadow
        val cardShadow = ViewBindings.findChildViewById<View>(view, R.id.card_shadow)
        if (cardShadow != null) {
            // The root view must be a ConstraintLayout, otherwise this cast throws before any
            // further lookup.
            val root = view as ConstraintLayout
            missingId = R.id.nav_host_fragment_child
            // The nav host container is only checked for presence and is not passed to the
            // binding.
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment_child) != null) {
                missingId = R.id.nav_view
                val navView = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.nav_view)
                if (navView != null) {
                    return FragmentParentDashboardBinding(root, cardShadow, navView)
                }
            }
        }
        // missingId holds the id set just before the lookup that failed. For example, if
        // card_shadow and the container exist but nav_view does not, the message names nav_view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
