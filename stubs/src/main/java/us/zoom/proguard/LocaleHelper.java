package us.zoom.proguard;

import java.util.Locale;

/**
 * Stands in for the meeting SDK's LocaleHelper (us.zoom.proguard, not served): the locale the app
 * shows dates in.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
