package us.zoom.proguard;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's JsRequestFactory (us.zoom.proguard, not served): turns the JSON a
 * page posts to the app into a message.
 */
public interface JsRequestFactory {
    @Nullable
    JsMessage createRequest(@Nullable String webViewId, @Nullable String json);
}
