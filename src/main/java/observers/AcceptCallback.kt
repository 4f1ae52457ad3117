package observers

import androidx.lifecycle.Observer

/**
 * Observer that hands every value to [callback]. [kind] names what is observed (3 a selection, 4
 * an event) and does not change the handling.
 */
class AcceptCallback(val kind: Int, private val callback: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
