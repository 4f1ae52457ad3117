package us.zoom.proguard;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Stands in for the meeting SDK's DefaultJsResponseFactory (us.zoom.proguard, not served): the
 * script calls the message's function with its payload as one quoted string argument, e.g.
 * onNativeMessage("{\"a\":1}").
 */
public class DefaultJsResponseFactory implements JsResponseFactory {
    @Nullable
    @Override
    public String createScript(JsMessage message) {
        if (message == null || TextUtils.isEmpty(message.getFunction())) {
            return null;
        }
        String payload = message.getPayload();
        return message.getFunction() + "(" + (payload == null ? "" : JSONObject.quote(payload)) + ")";
    }
}
