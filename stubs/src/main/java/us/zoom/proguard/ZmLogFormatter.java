package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ZmLogFormatter (us.zoom.proguard, not served; an R8-outlined
 * string builder): joins its parts into one log message.
 */
public final class ZmLogFormatter {
    private ZmLogFormatter() {
    }

    @NonNull
    public static String concat(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
