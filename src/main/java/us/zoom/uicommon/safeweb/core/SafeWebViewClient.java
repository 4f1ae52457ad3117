/*
 * Logs the WebView's navigation, page-load, error, render-process and request-interception
 * callbacks, and forwards each one to a SafeWebClientListener. The listener is read again from the
 * delegate's builder params on every callback. When there is no delegate or no listener, the
 * WebViewClient default behaviour applies. On page start it also runs a small script that sets
 * window.theme to 'dark' or 'light' from the view context's night-mode configuration, but only
 * when the delegate's enabled state allows it. The delegate is fixed at construction, and no
 * setter is shown.
 */
package us.zoom.uicommon.safeweb.core;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.JsStrings;
import us.zoom.proguard.SafeWebClientListener;

public class SafeWebViewClient extends WebViewClient {

    private static final String TAG = "ZmSafeWebViewClient";

    /**
     * Stays null when the no-argument constructor is used. Every callback checks it before use and
     * otherwise keeps only its logging and the super behaviour.
     */
    protected ZmSafeWebView.DefaultBuilderParams delegate;

    public SafeWebViewClient() {
        super();
    }

    public SafeWebViewClient(ZmSafeWebView.DefaultBuilderParams delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        ZMLog.i(TAG, "shouldOverrideUrlLoading url : %s", url);
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The listener's boolean is returned as is, so true tells WebView not to load the URL
        // itself. The URL is logged only on this listener path, not on the fallback.
        if (this.delegate != null) {
            SafeWebClientListener progressListener = this.delegate.getProgressListener();
            if (progressListener != null) {
                String url = request.getUrl().toString();
                ZMLog.i(TAG, "shouldOverrideUrlLoading url : %s", url);
                return progressListener.shouldOverrideUrlLoading(view, url);
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * 注入JS变量，通知web前端当前登录的主题模式，以便同步UI
     *
     * @param mWebView
     */
    private void injectThemeScript(WebView mWebView) {
        // Without a delegate, or when its enabled state reports disabled, the page gets no
        // window.theme variable at all.
        if (delegate == null) {
            return;
        }
        if (!delegate.getEnabledState().isEnabled()) {
            return;
        }
        boolean darkMode = isDarkMode(mWebView);
        // In night mode this builds window.theme='dark'. The callback is null because the script's
        // result is not needed.
        String js = JsStrings.concat("window.theme=", "'", darkMode ? "dark" : "light", "'");
        mWebView.evaluateJavascript(js, null);
    }

    private boolean isDarkMode(WebView mWebView) {
        Context context = mWebView.getContext();
        // A missing context or missing resources is treated as light mode instead of failing.
        if (context == null || context.getResources() == null) {
            return false;
        }
        // The mask keeps only the night bits of uiMode, and only UI_MODE_NIGHT_YES counts as dark,
        // so UI_MODE_NIGHT_UNDEFINED also gives 'light'.
        final boolean darkMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES;
        return darkMode;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ZMLog.i(TAG, "onPageFinished url : %s", url);
        if (this.delegate != null) {
            SafeWebClientListener progressListener = this.delegate.getProgressListener();
            if (progressListener != null) {
                progressListener.onPageFinished(view, url);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The listener hears about the page start before the theme script runs.
        super.onPageStarted(view, url, favicon);
        ZMLog.i(TAG, "onPageStarted url : %s", url);
        if (this.delegate != null) {
            SafeWebClientListener progressListener = this.delegate.getProgressListener();
            if (progressListener != null) {
                progressListener.onPageStarted(view, url, favicon);
            }
        }
        // The null check guards injectThemeScript, which calls methods on the view.
        if (view == null) {
            return;
        }
        injectThemeScript(view);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // The request URL, error code and description are read for the log before the listener is
        // called.
        ZMLog.i(TAG, "onReceivedError url : %s, errorCode=%s, errorMsg=%s", request.getUrl().toString(), error.getErrorCode(), error.getDescription());
        if (this.delegate != null) {
            SafeWebClientListener progressListener = this.delegate.getProgressListener();
            if (progressListener != null) {
                progressListener.onReceivedError(view, request, error);
            }
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Logs the HTTP status code and reason phrase of the failed response, then passes the same
        // response on to the listener.
        ZMLog.i(TAG, "onReceivedHttpError url : %s,errorCode=%s, errorMsg=%s", request.getUrl().toString(), errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
        if (this.delegate != null) {
            SafeWebClientListener progressListener = this.delegate.getProgressListener();
            if (progressListener != null) {
                progressListener.onReceivedHttpError(view, request, errorResponse);
            }
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        ZMLog.i(TAG, "onReceivedSslError error : %s", error.toString());
        if (this.delegate != null) {
            SafeWebClientListener progressListener = this.delegate.getProgressListener();
            if (progressListener != null) {
                progressListener.onReceivedSslError(view, handler, error);
            }
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // When a listener exists, its answer decides whether the render-process loss counts as
        // handled; otherwise the WebViewClient default result is returned.
        ZMLog.i(TAG, "onRenderProcessGone error : " + detail.didCrash());
        if (this.delegate != null) {
            SafeWebClientListener progressListener = this.delegate.getProgressListener();
            if (progressListener != null) {
                return progressListener.onRenderProcessGone(view, detail);
            }
        }
        return super.onRenderProcessGone(view, detail);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        ZMLog.i(TAG, "shouldInterceptRequest:");
        // 给一个拦截点，看看有没有特殊需求
        if (this.delegate != null) {
            SafeWebClientListener progressListener = this.delegate.getProgressListener();
            if (progressListener != null) {
                // A null from the listener means it does not intercept, so control falls through
                // to super and WebView loads the resource normally.
                WebResourceResponse intercepted = progressListener.shouldInterceptRequest(view, request);
                if (intercepted != null) {
                    return intercepted;
                }
            }
        }
        return super.shouldInterceptRequest(view, request);
    }
}
