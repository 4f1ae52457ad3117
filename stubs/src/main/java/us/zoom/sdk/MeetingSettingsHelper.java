package us.zoom.sdk;

/**
 * Stands in for the meeting SDK's public us.zoom.sdk.MeetingSettingsHelper (not served): meeting
 * settings kept by the SDK.
 */
public class MeetingSettingsHelper {
    private boolean clearWebKitCacheDisabled;

    /** When true, the SDK keeps the WebView cache when a meeting ends. */
    public void disableClearWebKitCache(boolean disable) {
        clearWebKitCacheDisabled = disable;
    }

    public boolean isClearWebKitCacheDisabled() {
        return clearWebKitCacheDisabled;
    }
}
