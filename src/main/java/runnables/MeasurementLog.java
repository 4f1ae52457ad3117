package runnables;

import android.util.Log;

/**
 * Log of the measurement host; error is its error channel.
 */
public final class MeasurementLog {
    private final String logTag;
    public final LogChannel error;

    public MeasurementLog(String logTag) {
        this.logTag = logTag;
        this.error = new LogChannel(logTag, Log.ERROR);
    }

    public String getLogTag() {
        return logTag;
    }
}
