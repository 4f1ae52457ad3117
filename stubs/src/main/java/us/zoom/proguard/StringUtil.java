package us.zoom.proguard;

import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Stands in for the meeting SDK's StringUtil (us.zoom.proguard, not served): null-safe string
 * checks.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** True for null and "". */
    public static boolean isEmpty(@Nullable CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True for null and "". */
    public static boolean isEmptyOrNull(@Nullable CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** Equal strings, null and "" counting as the same. */
    public static boolean isSameString(@Nullable String a, @Nullable String b) {
        if (isEmptyOrNull(a)) {
            return isEmptyOrNull(b);
        }
        return a.equals(b);
    }

    /** Equal strings; two nulls are equal. */
    public static boolean equals(@Nullable String a, @Nullable String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Equal strings, null and "" counting as the same (isSameString). */
    public static boolean isSame(@Nullable String a, @Nullable String b) {
        return isSameString(a, b);
    }

    /** True for null, "" and whitespace only. */
    public static boolean isBlank(@Nullable String s) {
        return s == null || s.trim().isEmpty();
    }

    /** True for null, "" and whitespace only. */
    public static boolean isEmptyOrSpace(@Nullable String s) {
        return isBlank(s);
    }

    /** True for null and "". */
    public static boolean isEmptyText(@Nullable CharSequence s) {
        return isEmptyOrNull(s);
    }

    /** True for null and "" (isEmptyOrNull, under its obfuscated name). */
    public static boolean j(@Nullable String s) {
        return isEmptyOrNull(s);
    }

    /** The string, or "" for null. */
    @NonNull
    public static String safeString(@Nullable String s) {
        return s == null ? "" : s;
    }

    /** The web links in the text, in order; null when there is none. */
    @Nullable
    public static List<String> extractUrls(@Nullable CharSequence text) {
        if (isEmptyOrNull(text)) {
            return null;
        }
        List<String> urls = new ArrayList<>();
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            urls.add(matcher.group());
        }
        return urls.isEmpty() ? null : urls;
    }
}
