package us.zoom.proguard;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's JsCommand (us.zoom.proguard, not served): a script ready to run
 * in one web view (null id: the client's current one). Invalid when there is no script.
 */
public class JsCommand {
    @Nullable
    private final String webViewId;
    @Nullable
    private final String webJs;

    public JsCommand(@Nullable String webViewId, @Nullable String webJs) {
        this.webViewId = webViewId;
        this.webJs = webJs;
    }

    public boolean isValid() {
        return webJs != null && !webJs.isEmpty();
    }

    @Nullable
    public String getWebViewId() {
        return webViewId;
    }

    @Nullable
    public String getWebJs() {
        return webJs;
    }
}
