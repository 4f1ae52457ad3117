package display;

import android.content.res.Resources;

/**
 * Display helpers of the chart styles.
 */
public final class Utils {
    private Utils() {
    }

    /**
     * Converts density-independent pixels to pixels with the system display metrics.
     */
    public static float dpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
