package us.zoom.proguard;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's JsMessage (us.zoom.proguard, not served): a message for the page
 * in a safe web view, naming the JS function to call and its payload. A null web view id means the
 * client's current web view.
 */
public class JsMessage {
    @Nullable
    private final String webViewId;
    @Nullable
    private final String function;
    @Nullable
    private final String payload;

    public JsMessage(@Nullable String webViewId, @Nullable String function, @Nullable String payload) {
        this.webViewId = webViewId;
        this.function = function;
        this.payload = payload;
    }

    @Nullable
    public String getWebViewId() {
        return webViewId;
    }

    @Nullable
    public String getFunction() {
        return function;
    }

    @Nullable
    public String getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "JsMessage{webViewId=" + webViewId + ", function=" + function + ", payload=" + payload + "}";
    }
}
