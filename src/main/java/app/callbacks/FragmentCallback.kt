package app.callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/**
 * Observers that hand each new value of a screen's LiveData to the screen itself. The screen says
 * what a value means by implementing [Receiver] (for [observer]) and [SuccessReceiver] (for
 * [successObserver], used for results of requests).
 */
class FragmentCallback(private val fragment: Fragment) {

    /** A screen that renders the values of the LiveData it observes through [observer]. */
    interface Receiver {
        fun onValueChanged(value: Any?)
    }

    /** A screen that acts on request results observed through [successObserver]. */
    interface SuccessReceiver {
        fun onResult(value: Any?)
    }

    val observer: Observer<Any?> = Observer { value -> (fragment as Receiver).onValueChanged(value) }

    val successObserver: Observer<Any?> = Observer { value -> (fragment as SuccessReceiver).onResult(value) }
}
