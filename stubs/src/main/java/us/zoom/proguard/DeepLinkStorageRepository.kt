package us.zoom.proguard

import android.content.Context
import com.belrozo.videobox.VideoBoxApplication
import java.util.Date

/**
 * Stands in for the meeting SDK's DeepLinkStorageRepository (us.zoom.proguard, not served): dates
 * the deep-link screens remember, kept in shared preferences.
 */
class DeepLinkStorageRepository {
    fun getDate(key: String, inst: MessengerInstance): Date? {
        val prefs = prefs() ?: return null
        val time = prefs.getLong(key, -1L)
        return if (time < 0) null else Date(time)
    }

    fun setDate(key: String, date: Date, inst: MessengerInstance) {
        prefs()?.edit()?.putLong(key, date.time)?.apply()
    }

    private fun prefs() = VideoBoxApplication.getInstance()?.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    private companion object {
        const val FILE = "zm_deeplink"
    }
}
