package analytics

import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI

/**
 * The CleverTap instance of the app: events and profile data go to it. getInstance returns null
 * when CleverTap is not set up (no account in the manifest), and callers then skip analytics.
 */
class AnalyticsClient private constructor(val cleverTap: CleverTapAPI) {

    fun pushEvent(eventName: String, eventActions: Map<String, Any?>?) {
        if (eventActions == null) {
            cleverTap.pushEvent(eventName)
        } else {
            cleverTap.pushEvent(eventName, eventActions)
        }
    }

    /**
     * Adds the values to the user's profile.
     */
    fun pushData(profile: Map<String, Any?>) {
        cleverTap.pushProfile(profile)
    }

    /** Sets the user's profile properties (CleverTap pushProfile). */
    fun setUserProfile(profile: Map<String, Any>) {
        cleverTap.pushProfile(profile)
    }

    /**
     * Identifies the user who logged in, with their profile values.
     */
    fun onUserLogin(profile: Map<String, Any?>) {
        cleverTap.onUserLogin(profile)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context, cleverTapId: String?): AnalyticsClient? {
            val api = CleverTapAPI.getDefaultInstance(context, cleverTapId) ?: return null
            return AnalyticsClient(api)
        }
    }
}
