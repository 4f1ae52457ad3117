/*
 * Adapts the fragment's event tracking to a plain (String, HashMap) -> Unit function value; every
 * mode value forwards the event name and map unchanged to trackEvent.
 */
package app.test.navigation

import com.zentatra.medace.ui.test.TestFragment

class EventTrackingLambda(private val fragment: TestFragment, private val mode: Int) : (String, HashMap<String, Any?>) -> Unit {
    override fun invoke(eventName: String, map: HashMap<String, Any?>) {
        when (mode) {
            0 -> {
                fragment.trackEvent(eventName, map)
            }
            1 -> {
                fragment.trackEvent(eventName, map)
            }
            else -> {
                fragment.trackEvent(eventName, map)
            }
        }
    }
}
