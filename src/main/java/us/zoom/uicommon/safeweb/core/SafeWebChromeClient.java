/*
 * Chrome client that reads its listeners from the web view's DefaultBuilderParams each time a
 * callback fires, so listeners set or cleared later take effect at once. A close or file-chooser
 * listener, when set, replaces the default behaviour. The progress listener runs in addition to
 * the default. JavaScript alert, confirm and prompt keep the platform handling.
 */
package us.zoom.uicommon.safeweb.core;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import us.zoom.proguard.CloseListener;
import us.zoom.proguard.FileChooserListener;
import us.zoom.proguard.ProgressListener;

public class SafeWebChromeClient extends WebChromeClient {
    /**
     * The constructor doesn't check for null; a null value would make the close, progress and
     * file-chooser callbacks throw.
     */
    protected ZmSafeWebView.DefaultBuilderParams builderParams;

    public SafeWebChromeClient(ZmSafeWebView.DefaultBuilderParams builderParams) {
        this.builderParams = builderParams;
    }

    @Override
    public void onCloseWindow(WebView webView) {
        CloseListener closeListener = builderParams.getCloseListener();
        // With no close listener, the default WebChromeClient handling applies.
        if (closeListener != null) {
            closeListener.onCloseWindow();
        } else {
            super.onCloseWindow(webView);
        }
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsAlert(webView, url, message, jsResult);
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsConfirm(webView, url, message, jsResult);
    }

    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        ProgressListener progressListener = builderParams.getProgressListener();
        if (progressListener != null) {
            progressListener.onProgressChanged(webView, newProgress);
        }
        // The default handling still runs after the listener, so both see every progress update.
        super.onProgressChanged(webView, newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        FileChooserListener fileChooseListener = builderParams.getFileChooserListener();
        // Returning true tells WebView that the app handles the chooser. Under the WebChromeClient
        // contract, the listener then owns filePathCallback and must invoke it, with null to
        // cancel.
        if (fileChooseListener != null) {
            fileChooseListener.onShowFileChooser(filePathCallback, fileChooserParams);
            return true;
        } else {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

    }
}
