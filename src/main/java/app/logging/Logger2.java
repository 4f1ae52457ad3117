package app.logging;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.Logger;

/**
 * The log of a CleverTap instance: the static methods hand on to CleverTap's Logger; an instance
 * carries the debug level of its config (-1 off).
 */
public final class Logger2 {
    public final int level;

    public Logger2(int level) {
        this.level = level;
    }

    public static Logger2 forConfig(CleverTapInstanceConfig config) {
        return new Logger2(config == null ? -1 : config.getDebugLevel());
    }

    public static void log(String tag, String message) {
        Logger.v(tag, message);
    }

    public static void logFailure(String tag, String message, Throwable error) {
        Logger.v(tag, message, error);
    }
}
