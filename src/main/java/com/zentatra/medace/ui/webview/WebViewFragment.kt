/*
 * Shows a web page picked by the navigation arguments, with its toolbar title and an optional
 * bookmark menu. It also records an analytics event when a bookmark is created. initViews loads
 * the URL and passes this fragment as the content callback. It then observes the view model's
 * bookmarkResult and pageResult through WebViewResultObserver, using indexes 0 and 1. The web view
 * is destroyed before the fragment's own onDestroy runs.
 */
package com.zentatra.medace.ui.webview

import app.webview2.WebViewFragmentArgs
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.Lifecycle
import callbacks.WebContentCallback
import com.zentatra.medace.ui.common.component.webview.MedAceSimpleWebView
import app.binding.WebViewBinding
import api2.AppUtils
import observers.WebViewResultObserver
import app.webview2.HiltWebViewFragment
import app.webview2.WebViewBindingInflater

class WebViewFragment : HiltWebViewFragment<WebViewBinding>() , WebContentCallback {

    override val bindingInflater get() = WebViewBindingInflater

    private val navArgs: WebViewFragmentArgs by navArgs()

    override fun initViews() {
        setToolbarBackButton(true)
        if (navArgs.args.showBookmark)
            // The menu provider is bound to the view lifecycle at RESUMED, so the menu is shown
            // only while the view is resumed and is removed when the view is destroyed.
            requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        setToolbarTitle(navArgs.args.screenTitle,"")
        binding.webView.loadUrl(navArgs.args.url, true, this)
        // Both observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // not stacked when the view is recreated.
        webViewModel.bookmarkResult.observe(viewLifecycleOwner, WebViewResultObserver(this, 0).observer)
        webViewModel.pageResult.observe(viewLifecycleOwner, WebViewResultObserver(this, 1).observer)

    }
    override fun onFragmentResumed() {
        webViewModel.logScreen("Block_Detail")
    }

    override fun onBookmarkCreating() {
        val map = HashMap<String,String>()
        // If isFirstProduct returns true the product is "basic_sciences", otherwise it is
        // "test_prep".
        map["bookmarked_asset_source_product"] = if(AppUtils.isFirstProduct(webViewModel.prefsUtils)) "basic_sciences" else "test_prep"
        map["bookmarked_asset_type"] = "study"
        // On a null title, toString() yields the text "null", which is then sent as the value.
        map["bookmarked_asset_source_subject"] = navArgs.args.subjectTitle.toString()
        map["bookmarked_asset_source_chapter"] = navArgs.args.chapterTitle.toString()
        map["bookmarked_asset_source_topic"] = navArgs.args.screenTitle
        trackEvent("learning_asset_bookmarked",map)
    }

    override fun onDestroy() {
        // The cast throws if the inner view is not a MedAceSimpleWebView.
        with(binding.webView.binding.simpleWebView as MedAceSimpleWebView) {
            destroy()
        }
        super.onDestroy()
    }

}
