package us.zoom.proguard;

import java.util.Locale;

/**
 * Stands in for the meeting SDK's LocaleUtils (us.zoom.proguard, not served): the default locale.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static Locale getLocalDefault() {
        return Locale.getDefault();
    }
}
