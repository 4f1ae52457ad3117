package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's AccessibilityUtil (us.zoom.proguard, not served): spells numbers
 * out for screen readers, one character at a time ("123 456" is read "1 2 3 4 5 6").
 */
public final class AccessibilityUtil {
    private AccessibilityUtil() {
    }

    @NonNull
    public static String formatForAccessibility(@Nullable CharSequence text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
