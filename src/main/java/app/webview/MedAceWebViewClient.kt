/*
 * Drives two loading indicators while the web view loads pages. One is the progress bar of a
 * hosting WebViewFragment, when bindingView is one; the other is the web view's own progress
 * layout, when showLoader is set. Page start shows only the progress layout, link navigation shows
 * both, and page finish or an error hides both.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zentatra.medace.ui.common.component.webview.MedAceWebView
import com.zentatra.medace.ui.webview.WebViewFragment
import filters.hide
import filters.show

class MedAceWebViewClient constructor(
    private val webView : MedAceWebView
): WebViewClient(){
    override fun onPageFinished(view: WebView?, url: String?) {
        // The cast throws if bindingView is set to something other than a WebViewFragment; a null
        // bindingView skips the fragment's bar.
        val binding = (webView.bindingView as WebViewFragment?)?.getProgressBar()
        binding?.let {
            binding.hide()
        }
        if(webView.showLoader){
            webView.binding.progressLayout.root.hide()
        }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if(webView.showLoader){
            webView.binding.progressLayout.root.show()
        }
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Hides the indicators on any reported error, so loading state is cleared even when the page
     * does not finish normally.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        val binding = (webView.bindingView as WebViewFragment?)?.getProgressBar()
        binding?.let {
            binding.hide()
        }
        if(webView.showLoader){
            webView.binding.progressLayout.root.hide()
        }
        super.onReceivedError(view, request, error)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A request with a URL is loaded in this same WebView and true is returned, so the WebView
        // does not load it a second time. A null request or URL falls through to the default.
        request?.let { req ->
            val url = req.url?.toString() ?: return@let
            val binding = (webView.bindingView as WebViewFragment?)?.getProgressBar()
            binding?.let {
                binding.show()
            }
            view?.loadUrl(url)
            if(webView.showLoader){
                webView.binding.progressLayout.root.show()
            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
