/*
 * Configures a WebView from XML attributes: attribute index 0 decides whether a full-screen chrome
 * client is attached at construction. It then turns on JavaScript, DOM storage, pinch zoom without
 * on-screen controls, automatic image loading and a hardware layer, and extends the user agent.
 * Callers can attach the chrome client later with setChromeClient, which can only set one and
 * never removes it. While over-scrolled, the view asks its parents not to intercept touches.
 */
package com.zentatra.medace.ui.common.component.webview

import android.content.Context
import android.util.AttributeSet
import api2.AppUtils
import api2.PreferenceStore
import com.zentatra.medace.R
import javax.inject.Inject
import app.navigation3.ThemeAttributes
import app.webview.HiltWebView
import webview.MedAceChromeClient
import app.webview.WebViewLongClickListener

class MedAceSimpleWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : HiltWebView(context, attrs) {
    @Inject
    lateinit var prefs: PreferenceStore

    init {
        // The typed array is read first and recycled only at the end of init, after every
        // attribute read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MedAceSimpleWebView, 0, 0)

        // Only a true value at index 0 attaches the client here; a missing attribute defaults to
        // false.
        setChromeClientEnabled(typedArray.getBoolean(0,false))

        // initializing the settings for web view
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.setSupportZoom(true)
        settings.loadsImagesAutomatically = true
        settings.domStorageEnabled = true
        val app = context.getString(R.string.app_name)
        // A default agent "X" becomes "X <app_name>/com.zentatra.medace/1.1.1".
        settings.userAgentString =
            "${settings.userAgentString} $app/com.zentatra.medace/1.1.1"
        setLayerType(LAYER_TYPE_HARDWARE, null)

        isLongClickable = true

        // Custom long click listener
        setOnLongClickListener(WebViewLongClickListener())

        AppUtils.applyAlgorithmicDarkening(prefs,this.settings)

        // With false this call sets nothing, so a client attached from the attribute above stays
        // in place.
        setChromeClient(false)

        typedArray.recycle()
    }

    companion object {
        const val defaultFlag = 0b000000
    }


    private fun setChromeClientEnabled(enabled: Boolean) {
        if (enabled){
            setChromeClient(enabled)
        }

    }
    /** Keeps the parent view from intercepting touch events when the web view over-scrolls **/
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        requestDisallowInterceptTouchEvent(true)
    }

    /** Sets a [MedAceChromeClient] when [withFullScreen] is true **/
    fun setChromeClient(withFullScreen: Boolean) {
        // False is a no-op rather than a removal.
        if (withFullScreen) {
            webChromeClient = MedAceChromeClient(context)
        }
    }
}
