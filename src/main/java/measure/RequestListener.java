/*
 * Adds the values after the message, following a colon, and writes the line under the listener's
 * tag and priority, but only when Android reports that tag as loggable at that priority.
 */
package measure;

import android.util.Log;

/**
 * Writes log lines of one level under one tag, with up to three values after the message.
 */
public final class RequestListener {
    public final String tag;
    public final int priority;

    public RequestListener(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void logMessage(String message) {
        print(message);
    }

    public void logWithArg(Object arg, String message) {
        print(message + ": " + arg);
    }

    /**
     * For example, first "a", message "got" and second 2 print "got: a, 2".
     */
    public void logWithTwoArgs(Object first, String message, Object second) {
        print(message + ": " + first + ", " + second);
    }

    public void logWithThreeArgs(String message, Object first, Object second, Object third) {
        print(message + ": " + first + ", " + second + ", " + third);
    }

    private void print(String line) {
        // A tag's default level is INFO, so DEBUG and VERBOSE lines are dropped unless that tag's
        // level is lowered.
        if (Log.isLoggable(tag, priority)) {
            Log.println(priority, tag, line);
        }
    }
}
