package us.zoom.proguard;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Stands in for the meeting SDK's SafeWebClientListener (us.zoom.proguard, not served): the page
 * events a safe web view forwards. The defaults are WebViewClient's: load every URL in the view,
 * intercept nothing, and ignore the other events.
 */
public interface SafeWebClientListener {
    default boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    default void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    default void onPageFinished(WebView view, String url) {
    }

    default void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    default void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    }

    default void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    }

    default boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return false;
    }

    default WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return null;
    }
}
