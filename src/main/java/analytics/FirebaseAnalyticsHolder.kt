package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The one FirebaseAnalytics instance of the process, created by the first FirebaseAnalyticsHelper
 * under the lock.
 */
object FirebaseAnalyticsHolder {
    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var instance: FirebaseAnalytics? = null
}
