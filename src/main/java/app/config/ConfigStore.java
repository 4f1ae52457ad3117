package app.config;

import android.content.SharedPreferences;

/**
 * The stored configuration of the SDK instance: the device id and the refreshed settings.
 */
public final class ConfigStore {
    private final SharedPreferences prefs;
    private volatile String deviceId;
    public long refreshedAt;

    public ConfigStore(SharedPreferences prefs) {
        this.prefs = prefs;
        this.deviceId = prefs.getString("deviceId", null);
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** Reloads the stored values. */
    public void refresh() {
        deviceId = prefs.getString("deviceId", null);
        refreshedAt = System.currentTimeMillis();
    }
}
