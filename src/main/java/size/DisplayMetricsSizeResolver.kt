package size

import android.content.Context
import kotlin.math.max

/**
 * A [SizeResolver] that uses the larger screen dimension reported by [DisplayMetrics]
 * for both the width and the height.
 */
data class DisplayMetricsSizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size(): Size2 {
        val displayMetrics = context.resources.displayMetrics
        // The longer side is used for both axes, so the result is square regardless of
        // orientation. For example, 1080x2400 gives 2400x2400.
        val maxSize = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val pixels = Pixels(maxSize)
        return Size2(pixels, pixels)
    }
}
