package us.zoom.proguard;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's JsResponseFactory (us.zoom.proguard, not served): builds the
 * script that delivers a message to the page, or null when the message names no function.
 */
public interface JsResponseFactory {
    @Nullable
    String createScript(JsMessage message);
}
