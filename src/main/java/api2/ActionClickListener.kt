/*
 * Wraps a function as a click listener; both branches on kind run the same action, so every click
 * calls it.
 */
package api2

import android.view.View

class ActionClickListener(val action: () -> Unit, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> action()
            else -> action()
        }
    }
}
