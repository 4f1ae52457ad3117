package text;

import java.util.Locale;

/** String helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Formats with the English locale, so log and debug text reads the same on every device. */
    public static String format(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }
}
