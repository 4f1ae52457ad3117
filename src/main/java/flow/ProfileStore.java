package flow;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import org.json.JSONObject;

import logging.Logger2;
import storage.LocalStore;

/**
 * The user profile kept on the device; localProfile is filled from localStore. Its executor
 * records its thread id in executorThreadId.
 */
public final class ProfileStore {
    public static volatile long executorThreadId = -1L;

    public final CleverTapInstanceConfig config;
    public final JSONObject localProfile = new JSONObject();
    public LocalStore localStore;

    public ProfileStore(CleverTapInstanceConfig config) {
        this.config = config;
    }

    public Logger2 getLogger() {
        return Logger2.forConfig(config);
    }
}
