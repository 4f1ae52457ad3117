/*
 * Gives each helper the single FirebaseAnalytics instance held in FirebaseAnalyticsHolder,
 * creating it from the default FirebaseApp's application context on first construction.
 */
package api2

import analytics.FirebaseAnalyticsHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsHelper(val prefsUtils: PreferenceStore) {
    val analytics: FirebaseAnalytics

    init {
        // Double-checked creation of the shared FirebaseAnalytics instance
        if (FirebaseAnalyticsHolder.instance == null) {
            synchronized(FirebaseAnalyticsHolder.lock) {
                if (FirebaseAnalyticsHolder.instance == null) {
                    FirebaseAnalyticsHolder.instance =
                        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
                }
            }
        }

        // Every helper shares this same instance, and FirebaseApp must already be initialized or
        // getInstance throws.
        analytics = FirebaseAnalyticsHolder.instance!!
    }
}
