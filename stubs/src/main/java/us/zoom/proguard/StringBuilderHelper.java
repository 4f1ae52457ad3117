package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's StringBuilderHelper (us.zoom.proguard, an outlined string helper,
 * not served): a StringBuilder started with the given parts, for the caller to append to.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static StringBuilder create(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
