package us.zoom.proguard;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the meeting SDK's DefaultJsRequestFactory (us.zoom.proguard, not served): reads
 * {"function": ..., "data": ...} posted by a page. Text that is not a JSON object gives null.
 */
public class DefaultJsRequestFactory implements JsRequestFactory {
    @Nullable
    @Override
    public JsMessage createRequest(@Nullable String webViewId, @Nullable String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            return new JsMessage(webViewId, object.optString("function", null), object.optString("data", null));
        } catch (JSONException e) {
            return null;
        }
    }
}
