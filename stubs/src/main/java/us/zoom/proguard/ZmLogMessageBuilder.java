package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ZmLogMessageBuilder (us.zoom.proguard, not served; an R8-outlined
 * string builder): ZmLogFormatter under another name.
 */
public final class ZmLogMessageBuilder {
    private ZmLogMessageBuilder() {
    }

    @NonNull
    public static String concat(Object... parts) {
        return ZmLogFormatter.concat(parts);
    }
}
