/*
 * Builds one log line from a message and up to two values, then prints it under this channel's
 * fixed tag and priority. Nothing is built when Log.isLoggable reports the tag as off at that
 * priority.
 */
package runnables;

import android.util.Log;

/**
 * Writes log lines of one priority under one tag. A message may carry up to two values, which are
 * appended after it.
 */
public final class LogChannel {
    public final String tag;
    public final int priority;

    public LogChannel(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void logMessage(String message) {
        write(message, null, null, 0);
    }

    public void logValue(Object value, String message) {
        write(message, value, null, 1);
    }

    public void logValues(Object first, String message, Object second) {
        write(message, first, second, 2);
    }

    /**
     * Identical to logValues, argument order included.
     */
    public void log(Object first, String message, Object second) {
        write(message, first, second, 2);
    }

    /**
     * count, not nullness, decides which values are appended, so a null value still prints as
     * "null"; logValues(3, "Got", 4) writes "Got: 3, 4".
     */
    private void write(String message, Object first, Object second, int count) {
        if (!Log.isLoggable(tag, priority)) {
            return;
        }
        StringBuilder line = new StringBuilder(message == null ? "" : message);
        if (count > 0) {
            line.append(": ").append(first);
        }
        if (count > 1) {
            line.append(", ").append(second);
        }
        Log.println(priority, tag, line.toString());
    }
}
