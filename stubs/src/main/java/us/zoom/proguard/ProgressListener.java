package us.zoom.proguard;

import android.webkit.WebView;

/**
 * Stands in for the meeting SDK's ProgressListener (us.zoom.proguard, not served): the page events
 * of SafeWebClientListener plus the load progress (0 to 100) reported by the chrome client.
 */
public interface ProgressListener extends SafeWebClientListener {
    default void onProgressChanged(WebView view, int newProgress) {
    }
}
