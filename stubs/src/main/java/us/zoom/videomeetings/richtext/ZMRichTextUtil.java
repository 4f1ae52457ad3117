package us.zoom.videomeetings.richtext;

import android.text.Spanned;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's us.zoom.videomeetings.richtext.ZMRichTextUtil (not served): rich
 * text checks under R8's names: a(text, start, end) whether a range lies in the text, a(hex) whether
 * a string is a colour in hex, b(hex, rgba) the colour it names (as ARGB; rgba when it is written
 * red, green, blue, alpha).
 */
public final class ZMRichTextUtil {
    private ZMRichTextUtil() {
    }

    public static boolean a(@Nullable Spanned text, int start, int end) {
        return text != null && start >= 0 && start <= end && end <= text.length();
    }

    public static boolean a(@Nullable String hex) {
        return hex != null && hex.matches("[0-9a-fA-F]{1,8}");
    }

    public static int b(String hex, boolean rgba) {
        int value = (int) Long.parseLong(hex, 16);
        return rgba ? (value >>> 8) | (value << 24) : value;
    }
}
