/*
 * Plays WebView content such as video in fullscreen by laying the page's custom view over the
 * activity's decor view. onShowCustomView saves the current system UI flags and requested
 * orientation, attaches the view, switches to immersive fullscreen with sensor orientation, and
 * registers FullscreenLayoutListener to keep that state. onHideCustomView reverses these steps
 * from the saved fields and then notifies the WebView through the stored callback. The client also
 * supplies a default video poster and grants protected media requests.
 */
package app.webview

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.zentatra.medace.R
import dagger.hilt.android.internal.managers.ViewComponentManager

class FullscreenWebChromeClient(context: Context) : WebChromeClient() {

    var customView: View? = null

    var customViewCallback: CustomViewCallback? = null

    var savedSystemUiVisibility = 0

    var savedOrientation = 0

    /**
     * A Hilt fragment context wrapper is unwrapped to its base context. Any other context that is
     * not an Activity throws ClassCastException during construction.
     */
    val activity: Activity? =
        if (context is ViewComponentManager.FragmentContextWrapper) context.baseContext as Activity else context as Activity

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // If a view is already shown, the current one is hidden and the new view is not added.
        if (customView != null) {
            onHideCustomView()

            return
        }

        // 1. Stash the current state
        customView = view
        savedSystemUiVisibility = activity?.window?.decorView?.systemUiVisibility ?: 0
        // Portrait is the stored fallback when there is no activity.
        savedOrientation = activity?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // 2. Stash the custom view callback
        customViewCallback = callback

        // 3. Add the custom view to the view hierarchy
        val decor = activity?.window?.decorView as FrameLayout
        // -1 by -1 is MATCH_PARENT for both width and height.
        decor.addView(customView, FrameLayout.LayoutParams(-1, -1))

        // 4. Change the state of the window
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    
        customView?.setOnSystemUiVisibilityChangeListener(FullscreenLayoutListener(this))
    }

    /**
     * This overload only delegates to the base class and bypasses the fullscreen handling above.
     */
    override fun onShowCustomView(view: View, requestedOrientation: Int, callback: CustomViewCallback) {
        super.onShowCustomView(view, requestedOrientation, callback)
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        return BitmapFactory.decodeResource(
            activity?.resources,
            R.drawable.ic_play_button
        )
    }

    override fun onHideCustomView() {
        // 1. Remove the custom view
        val decor = activity?.window?.decorView as FrameLayout
        // The state restored next comes from fields saved in onShowCustomView, so this assumes a
        // show call came first.
        decor.removeView(customView)
        customView = null

        // 2. Restore the state
        activity?.window?.decorView?.systemUiVisibility = savedSystemUiVisibility
        activity?.requestedOrientation = savedOrientation

        // 3. Call the custom view callback
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        (request.resources).forEach {
            // If any requested resource is protected media, every resource in the request is
            // granted. Otherwise the base class handles the request.
            if (PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID == it) {
                request.grant(request.resources)

                return
            }
        }

        super.onPermissionRequest(request)
    }
}
