/*
 * Inflates the dashboard fragment layout and builds its binding from the root view, attaching the
 * root to the given parent only when the third argument is true. Both the RecyclerView and the
 * subscription alert must be present in the layout; if either is missing, a NullPointerException
 * is thrown that names the resource. The alert view is wrapped with
 * ItemMultiBinding.bindSubscription before the binding is built.
 */
package app.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.zentatra.medace.R
import com.zentatra.medace.databinding.FragmentTpDashboardBinding
import app.binding.ItemMultiBinding

object FragmentTpDashboardInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentTpDashboardBinding> {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean,
    ): FragmentTpDashboardBinding {
        // Inflating with attachToRoot false still uses p1 to create the layout params, while the
        // attach step below is decided by p2 alone.
        val root = p0.inflate(R.layout.fragment_tp_dashboard, p1, false)
        if (p2) {
            // p1 must be non-null when p2 is true, or the !! throws before any child lookup
            // happens.
            p1!!.addView(root)
        }

        val id = R.id.rv_tp_dash_board
        val rvTpDashBoard = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_tp_dash_board)
        if (rvTpDashBoard == null) {
            // getResourceName turns the numeric id into its full resource name, so the message
            // says which view is missing.
            val missingId = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            val subscriptionExpiredAlert = ViewBindings.findChildViewById<View>(root, R.id.subscription_expired_alert)
            if (subscriptionExpiredAlert == null) {
                val missingId = root.resources.getResourceName(R.id.subscription_expired_alert)
                throw NullPointerException("Missing required view with ID: $missingId")
            } else {
                val itemMultiBinding = ItemMultiBinding.bindSubscription(subscriptionExpiredAlert)
                // The layout's root must be a CoordinatorLayout, or this cast throws a
                // ClassCastException.
                return FragmentTpDashboardBinding(
                    root as CoordinatorLayout,
                    rvTpDashBoard,
                    itemMultiBinding,
                )
            }
        }
    }
}
