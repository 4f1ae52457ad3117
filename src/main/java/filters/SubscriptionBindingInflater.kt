/*
 * Builds a RecyclerBinding for the fragment_subscription layout as a function of inflater, parent
 * and attach flag, so it can be passed where an inflate function is expected. It inflates
 * detached, attaches only on request, then requires both the recycler and the title text view,
 * throwing if either is absent.
 */
package filters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerBinding
import com.zentatra.medace.R
import androidx.viewbinding.ViewBindings

// Inflates the subscription layout and binds its required views.
object SubscriptionBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> RecyclerBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): RecyclerBinding {
        val root = inflater.inflate(R.layout.fragment_subscription, parent, false)
        // With attachToParent true and a null parent, the !! throws before any lookup.
        if (attachToParent) parent!!.addView(root)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.rv_subscription
        val binder = ViewBindings.findChildViewById(root, id) as RecyclerView?
        if (binder != null) {
            // The id is reassigned before each lookup so the thrown message names whichever view
            // was not found.
            id = R.id.tv_subscription
            // The text view is only checked for presence; the binding does not keep it.
            val prog = ViewBindings.findChildViewById(root, id) as TextView?
            if (prog != null) {
                // The cast assumes the layout root is a ConstraintLayout.
                return RecyclerBinding(root as ConstraintLayout, binder)
            }
        }

        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
