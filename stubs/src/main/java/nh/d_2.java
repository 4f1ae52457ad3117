package nh;

/**
 * Stands in for a merged bag of library statics:
 * U0 = Coil's Dimension.toPx for a float (an undefined dimension is the smallest or largest value by
 * scale: FILL, FIT), H = compose's Android typeface style for a font weight and style.
 */
public final class d_2 {

    private d_2() {
    }

    public static float U0(Integer dimension, Enum<?> scale) {
        if (dimension != null) {
            return dimension.floatValue();
        }
        return scale.ordinal() == 0 ? Float.MIN_VALUE : Float.MAX_VALUE;
    }

    /** Typeface style: bold from weight 600, italic for font style 1. */
    public static int H(t1.d0_2 weight, int style) {
        boolean bold = weight.r >= 600;
        boolean italic = style == 1;
        if (bold && italic) {
            return android.graphics.Typeface.BOLD_ITALIC;
        }
        if (bold) {
            return android.graphics.Typeface.BOLD;
        }
        return italic ? android.graphics.Typeface.ITALIC : android.graphics.Typeface.NORMAL;
    }
}
