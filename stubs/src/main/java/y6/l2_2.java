// Stand-in for an R8-renamed AndroidSVG internal used only by the SVG branch of app/render/TaskDispatcher.kt:
// a length. w parses "100%" or a number with an optional px unit; c resolves it against a size.
package y6;

public final class l2_2 {
    public final float value;
    public final boolean percent;

    public l2_2(float value, boolean percent) {
        this.value = value;
        this.percent = percent;
    }

    public static l2_2 w(String text) {
        String s = text.trim();
        if (s.endsWith("%")) {
            return new l2_2(Float.parseFloat(s.substring(0, s.length() - 1)), true);
        }
        if (s.endsWith("px")) {
            s = s.substring(0, s.length() - 2);
        }
        return new l2_2(Float.parseFloat(s), false);
    }

    /** The length in pixels; a percentage is taken of size. */
    public float c(b2_2 renderer, float size) {
        return percent ? value * size / 100f : value;
    }
}
