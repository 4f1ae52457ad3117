package tags;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

/**
 * Log tags of CleverTap instances.
 */
public final class ConfigTags {
    private ConfigTags() {
    }

    /** The product config log tag of the instance's account. */
    public static String tagFor(CleverTapInstanceConfig config) {
        return config.getAccountId() + "[Product Config]";
    }
}
