package observers

import androidx.lifecycle.Observer

/**
 * An Observer that hands every new value to [handler]; kind only tells the dashboard's observed
 * sources apart.
 */
class ObserverAdapter(val kind: Int, private val handler: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        handler(value)
    }
}
