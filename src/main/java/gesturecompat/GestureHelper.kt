package gesturecompat

import android.content.Context
import android.view.GestureDetector
import gesturecompat.impl.GestureDetectorHolder

/**
 * Detects taps, double taps, scrolls and flings for [listener] (which may also listen for double
 * taps) through a platform GestureDetector held in [impl]. [flags] is kept for callers; 0 is the
 * default behaviour.
 */
class GestureHelper(context: Context, listener: GestureDetector.OnGestureListener, val flags: Int) {
    @JvmField
    val impl: Any = GestureDetectorHolder(GestureDetector(context, listener).also { detector ->
        if (listener is GestureDetector.OnDoubleTapListener) {
            detector.setOnDoubleTapListener(listener)
        }
    })
}
