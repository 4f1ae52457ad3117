/*
 * Inflates the login layout and wraps its required child views in a SharedViewBinding2. Each
 * lookup throws NullPointerException naming the missing resource, so the layout and this list must
 * stay in step. Inflation never attaches on its own; the root is added to p2 by hand only when p3
 * is true.
 */
package app.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ProgressBarBinding
import app.binding.SharedViewBinding2
import com.zentatra.medace.R

object LoginBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SharedViewBinding2> {
    /**
     * @param p1 - layoutInflater
     * @param p2 - viewGroup to parent view hierarchy
     * @param p3 - attachToParent Whether the inflated hierarchy should be attached to p2
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): SharedViewBinding2 {
        val rootView = p1.inflate(R.layout.fragment_login, p2, false)
        // When p3 is true, p2 must not be null, or the !! throws.
        if (p3) { p2!!.addView(rootView) }
        val id = R.id.ivPotraitBackground
        val ivPotraitBackground = rootView.findViewById<ImageView>(id) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        val id1 = R.id.progress_bar
        val progressBar = rootView.findViewById<View>(id1) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id1)}")
        // The progress_bar child is wrapped through ProgressBarBinding, so its inner layout must
        // match what that binding expects.
        val progressBarBinding = ProgressBarBinding.bind(progressBar)
        val id2 = R.id.view
        val view = rootView.findViewById<View>(id2) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id2)}")

        // The cast needs the layout root to be a ConstraintLayout, or it throws
        // ClassCastException.
        return SharedViewBinding2(rootView as ConstraintLayout, ivPotraitBackground, progressBarBinding, view, 0)
    }
}
