package runnables;

import android.util.Log;

/**
 * The measurement log with one channel per priority.
 */
public final class AppLogger {
    public static final String TAG = "FA";

    public final LogChannel errorChannel = new LogChannel(TAG, Log.ERROR);
    public final LogChannel warningChannel = new LogChannel(TAG, Log.WARN);
    public final LogChannel noticeChannel = new LogChannel(TAG, Log.INFO);
    public final LogChannel infoChannel = new LogChannel(TAG, Log.DEBUG);
    public final LogChannel verboseChannel = new LogChannel(TAG, Log.VERBOSE);

    /** Wraps an app id for a log line; a null id stays null. */
    public static LogKey wrapAppId(String appId) {
        return appId == null ? null : new LogKey(appId);
    }
}
