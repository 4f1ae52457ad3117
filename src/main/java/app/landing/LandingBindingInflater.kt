/*
 * Inflates the landing fragment layout and binds its background and logo image views. If either is
 * absent it throws a NullPointerException naming the first missing id. viewId is set to each id
 * just before its lookup, so the message names the one that failed.
 */
package app.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.FragmentLandingBinding
import com.zentatra.medace.R

object LandingBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentLandingBinding> {

    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean,
    ): FragmentLandingBinding {
        val rootView = p0.inflate(R.layout.fragment_landing, p1, false)
        // The view is never attached by inflate itself; when p2 is true it is added to p1 here,
        // and p1 must then be non-null.
        if (p2) {
            p1!!.addView(rootView)
        }
        var viewId = R.id.img_background

        val findViewById = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.img_background)

        if (findViewById != null) {
            viewId = R.id.img_logo

            val findViewById2 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.img_logo)

            if (findViewById2 != null) {
                // The cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout.
                return FragmentLandingBinding(
                    rootView as ConstraintLayout,
                    findViewById,
                    findViewById2,
                )
            }
        }
        val resourceName: String = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
