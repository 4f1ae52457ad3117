package logging;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.Logger;

/**
 * The log of a CleverTap instance. The static methods hand on to CleverTap's Logger; an instance
 * only carries the debug level of its config (-1, off, for an instance without one).
 */
public final class Logger2 {
    public final int level;

    public Logger2(Object config) {
        this.level = config instanceof CleverTapInstanceConfig
                ? ((CleverTapInstanceConfig) config).getDebugLevel()
                : -1;
    }

    public static Logger2 forConfig(CleverTapInstanceConfig config) {
        return new Logger2(config);
    }

    public static void log(String message) {
        Logger.v(message);
    }

    public static void log(String tag, String message) {
        Logger.v(tag, message);
    }

    public static void logError(String message, Throwable error) {
        Logger.v(message, error);
    }

    public static void logTagged(String tag, String message) {
        Logger.v(tag, message);
    }

    public static void logTaggedError(String tag, String message, Throwable error) {
        Logger.v(tag, message, error);
    }
}
