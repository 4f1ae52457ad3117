package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The local profile store of one CleverTap account: one JSON profile per device id.
 */
public final class LocalStore {
    private final SharedPreferences prefs;

    public LocalStore(Context context, CleverTapInstanceConfig config) {
        this.prefs = context.getSharedPreferences("local_profile_" + config.getAccountId(), Context.MODE_PRIVATE);
    }

    /** The stored profile of the device id, or null when none is stored or it cannot be read. */
    public JSONObject fetchProfile(String deviceId) {
        String json = prefs.getString(deviceId, null);
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public void saveProfile(String deviceId, JSONObject profile) {
        prefs.edit().putString(deviceId, profile.toString()).apply();
    }
}
