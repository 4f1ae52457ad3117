package com.zentatra.medace.ui.common.component.webview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.webkit.CookieManager
import android.widget.FrameLayout
import app.binding.ProgressLayoutBinding
import app.binding.SharedViewBinding2
import com.zentatra.medace.R
import filters.ViewUtils
import host.FragmentHost
import app.navigation3.ThemeAttributes
import views.BindingUtils
import webview.MedAceWebViewClient

/** Displays web pages from a URL and shows a loading indicator **/
class MedAceWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
): FrameLayout(context, attrs) {

    companion object {
        const val defaultFlag = 0b000000
    }
    val binding: SharedViewBinding2
    /** Whether the loading indicator is shown */
    var showLoader = false

    /** Whether the loading text is shown */
    private var showText = false
    /** Host whose progress view is shown while a page loads **/
    private var fragment: FragmentHost? = null

    /** The host given to loadUrl (its progress view shows while a page loads). */
    val bindingView: FragmentHost? get() = fragment

    init {
        val defaultText = context.getString(R.string.please_wait)
        // The layout is inflated without attaching it, then added once by addView. The cast below
        // assumes its root is a FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.med_ace_web_view, this, false)
        addView(view)
        val rootView = view as FrameLayout
        // The layout must contain both loading_indicator and med_web_view. A missing ID fails
        // construction with the resource name in the message.
        val loadingIndicatorView = BindingUtils.findChildViewById(R.id.loading_indicator, view)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.loading_indicator)
                )
            )
        val bindingBlock = ProgressLayoutBinding.bind(loadingIndicatorView)
        val medWebView = BindingUtils.findChildViewById(R.id.med_web_view, view) as MedAceSimpleWebView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.med_web_view)
                )
            )
        binding = SharedViewBinding2(rootView, rootView, bindingBlock, medWebView, 13)
        // A transparent background lets this FrameLayout's background show until the page paints.
        medWebView.setBackgroundColor(Color.TRANSPARENT)
        // collecting styleable attributes
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.MedAceWebView, 0, 0
        )
        // The styleable indexes are 0 for the loader flag, 1 for the label and 2 for the text
        // flag. Both flags default to false.
        showLoader = typedArray.getBoolean(0,false)
        showText = typedArray.getBoolean(2, false)
        val labelText = typedArray.getString(1)
        if (showText) {
            // An unset label falls back to the please_wait string. The label is ignored unless the
            // text flag is on.
            bindingBlock.pbText.text = labelText ?: defaultText
        }else{
            ViewUtils.hide(bindingBlock.pbText)
        }
        // The loader is hidden unless the attribute enables it, so a plain layout shows no
        // indicator.
        if (showLoader){
            ViewUtils.show(bindingBlock.root)
        }else{
            ViewUtils.hide(bindingBlock.root)
        }
        typedArray.recycle()
    }

     /**
     * Load a URL into the embedded WebView and attach a client.
     *
     * @param url the URL to load
     * @param isFullScreen whether to set the full-screen chrome client
     * @param fragment the hosting [FragmentHost] whose progress view is shown
     */
    fun loadUrl(url: String, isFullScreen: Boolean, fragment: FragmentHost?) {
        this.fragment = fragment
        // Cookies, including third-party cookies for this web view, are enabled before the page
        // load starts.
        CookieManager.getInstance().apply {
            acceptCookie()
            setAcceptThirdPartyCookies(binding.tertiaryView as MedAceSimpleWebView, true)
        }
        val webView = binding.tertiaryView as MedAceSimpleWebView
        webView.apply {
            setChromeClient(isFullScreen)
            loadUrl(url)
            // The host's progress bar is shown only when a host is passed. A null fragment shows
            // no indicator.
            fragment?.getProgressBar()?.let { ViewUtils.show(it) }
        }
        Log.e("Hello url-- ", url)
        // The client receives this container, not the inner web view.
        webView.webViewClient = MedAceWebViewClient(this)
    }
}
