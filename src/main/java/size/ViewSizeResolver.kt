package size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import dimension.Dimension
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [SizeResolver] that uses the size of the [view].
 *
 * @property view The view used to compute the size.
 * @property subtractPadding If true, subtract any padding in the view.
 */
data class ViewSizeResolver(
    private val view: View,
    private val subtractPadding: Boolean
) : SizeResolver {

    /**
     * The checks run in order: WRAP_CONTENT yields original, then a positive layout-param size,
     * then the measured size. Returns null if neither is positive after padding.
     */
    private fun resolveSize(
        viewSize: Int,
        paramSize: Int,
        padding: Int,
        original: Dimension
    ): Dimension? {
        return when {
            paramSize == ViewGroup.LayoutParams.WRAP_CONTENT -> original
            // MATCH_PARENT (-1) and 0 fall through here because subtracting padding keeps them
            // non-positive. For example, param 200 with padding 16 gives 184.
            paramSize - padding > 0 -> Pixels(paramSize - padding)
            viewSize - padding > 0 -> Pixels(viewSize - padding)
            else -> null
        }
    }

    /**
     * Compute the size for [view] immediately.
     *
     * @return The size or null if the view's layout is not ready.
     */
    private fun computeSize(): Size2? {
        // Missing layout params count as MATCH_PARENT, so only the measured size can apply.
        val widthParam = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val widthPadding = if (subtractPadding) view.paddingLeft + view.paddingRight else 0
        val width = resolveSize(view.width, widthParam, widthPadding, Dimensions.Original) ?: return null
        val heightParam = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val heightPadding = if (subtractPadding) view.paddingTop + view.paddingBottom else 0
        val height = resolveSize(view.height, heightParam, heightPadding, Dimensions.Original) ?: return null
        return Size2(width, height)
    }

    override suspend fun size(): Size2 {
        // Fast path: the view is already laid out.
        computeSize()?.let { return it }

        // Slow path: wait for the view to be laid out.
        return suspendCancellableCoroutine { continuation ->
            val observer = view.viewTreeObserver

            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {

                override fun onPreDraw(): Boolean {
                    val size = computeSize()

                    if (size != null) {
                        // The captured observer may have died since registration, and removing
                        // from a dead observer throws. In that case the view's current observer is
                        // used.
                        val viewTreeObserver = if (observer.isAlive) observer else view.viewTreeObserver
                        viewTreeObserver.removeOnPreDrawListener(this)

                        // The listener is removed before resuming, so later pre-draws cannot
                        // resume this continuation again.
                        continuation.resume(size)
                    }

                    // Returns true so the draw proceeds whether or not a size was available.
                    return true
                }
            }

            observer.addOnPreDrawListener(preDrawListener)
            // On cancellation the listener must be detached too, or it stays registered on the
            // view tree.
            continuation.invokeOnCancellation {
                val viewTreeObserver = if (observer.isAlive) observer else view.viewTreeObserver
                viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        }
    }
}
