package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's TextBuilder (us.zoom.proguard, an outlined string helper, not
 * served): a StringBuilder started with the given parts, for the caller to append to.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder of(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
