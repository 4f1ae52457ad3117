/*
 * Inflates the fragment_webview layout and builds a WebViewBinding. It takes the usual
 * view-binding arguments: an inflater, an optional parent, and whether to attach to that parent.
 * Both child views are looked up in order, and a missing one throws NullPointerException naming
 * its resource ID.
 */
package app.webview2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.webview.MedAceWebView
import app.binding.ProgressBarBinding
import app.binding.WebViewBinding

object WebViewBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, WebViewBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): WebViewBinding {
        // The layout is always inflated with attachToRoot false. Attaching happens below only when
        // p3 is true, and in that case a null parent throws at the !! operator.
        val root = p1.inflate(R.layout.fragment_webview, p2, false)
        if (p3) {
            p2!!.addView(root)
        }
        // id tracks which lookup is running, so the error names the view that was missing. A
        // missing progress bar reports progress_bar, and a missing web view reports web_view.
        var id = R.id.progress_bar
        val progressBar = ViewBindings.findChildViewById<View>(root, R.id.progress_bar)
        if (progressBar != null) {
            ProgressBarBinding.bind(progressBar)
            id = R.id.web_view
            val webView = ViewBindings.findChildViewById(root, R.id.web_view) as MedAceWebView?
            if (webView != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return WebViewBinding(root as LinearLayout, webView)
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }
}
