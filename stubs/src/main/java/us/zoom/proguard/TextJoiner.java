package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's TextJoiner (us.zoom.proguard, an outlined string helper, not
 * served): text followed by a number.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String text, int value) {
        return text + value;
    }
}
