// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.Utils under its R8 name (MPAndroidChart
// is not served): b(dp) = convertDpToPixel, used by ui/common/component/piechart/MedAcePieChart.kt.
package e8;

import android.content.res.Resources;

public final class e_2 {

    private e_2() {
    }

    /** Converts dp to pixels of this screen. */
    public static float b(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
