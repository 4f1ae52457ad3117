package us.zoom.proguard;

import android.webkit.JavascriptInterface;

/**
 * Stands in for the meeting SDK's JsBridge (us.zoom.proguard, not served): the object a whiteboard
 * page talks to. The page asks for the bridge version, starts it, sends JSON messages and names
 * its listener.
 */
public interface JsBridge {
    @JavascriptInterface
    String getVersion();

    @JavascriptInterface
    int initJs();

    @JavascriptInterface
    void send(String message);

    @JavascriptInterface
    void setListener(String listener);
}
