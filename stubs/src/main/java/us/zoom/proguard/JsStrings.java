package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's JsStrings (us.zoom.proguard, not served): joins the parts of a
 * script.
 */
public final class JsStrings {
    private JsStrings() {
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
