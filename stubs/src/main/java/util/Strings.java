package util;

import com.google.android.exoplayer2.util.Util;

/**
 * Stands in for ExoPlayer's Util.formatInvariant under a readable name (format).
 */
public final class Strings {

    private Strings() {
    }

    public static String format(String format, Object... args) {
        return Util.formatInvariant(format, args);
    }
}
