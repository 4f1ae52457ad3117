package chartutils

import android.content.res.Resources

/**
 * Converts chart sizes given in dp to pixels of the device screen.
 */
object ChartUnits {
    @JvmStatic
    fun dpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
