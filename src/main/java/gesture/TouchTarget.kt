package gesture

import android.view.View

/**
 * A view whose long presses a GestureRouter (mode 0) reports to [longPressListener].
 */
class TouchTarget(@JvmField val view: View) {
    @JvmField
    var longPressListener: View.OnLongClickListener? = null
}
