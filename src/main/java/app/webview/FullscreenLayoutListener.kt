/*
 * Keeps the web chrome client's fullscreen custom view filling the window. On every system UI
 * visibility change, it resets the view's margins to zero and its size to match parent, then
 * reapplies the immersive flags that hide the status and navigation bars.
 */
package app.webview

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class FullscreenLayoutListener(private val client: FullscreenWebChromeClient) :
    View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visi: Int) {
        // Throws if customView is null or its params are not FrameLayout.LayoutParams; the client
        // adds the view with FrameLayout params.
        val layoutParams = client.customView?.layoutParams as FrameLayout.LayoutParams

        layoutParams.bottomMargin = 0
        layoutParams.topMargin = 0
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        client.customView?.layoutParams = layoutParams

        client.activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE.or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                .or(View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                .or(View.SYSTEM_UI_FLAG_FULLSCREEN)
                .or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
}
