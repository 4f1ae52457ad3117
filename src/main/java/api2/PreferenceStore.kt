package api2

import android.content.Context
import android.content.SharedPreferences
import com.zentatra.medace.app.MedAceApp

class PreferenceStore(
    sharedPrefs: SharedPreferences
) {
    val prefs = sharedPrefs

    /** The underlying preferences (the same object as prefs). */
    val sharedPreferences: SharedPreferences get() = prefs

    /**
     * A missing key reads as false.
     */
    fun readBoolean(key: String?): Boolean = prefs.getBoolean(key, false

    )

    fun writeBoolean(key: String?, value: Boolean) {
        // commit writes synchronously and blocks this thread until stored.
        prefs.edit().run { putBoolean(key, value).commit() }
    }

    fun writeString(key: String?, value: String) {
        prefs.edit().run { putString(key, value).commit() }
    }

    fun readString(key: String?, defValue: String?) = prefs.getString(key, defValue)


    /**
     * Falls back to the given mode while "UI_MODE" is unset.
     */
    fun readUiMode(defaultNightMode: Int) = prefs.getInt("UI_MODE",defaultNightMode)

    // The SharedPreferences-style reads and writes that callers use; writes commit like the ones
    // above.

    fun edit(): SharedPreferences.Editor = prefs.edit()

    fun contains(key: String?): Boolean = prefs.contains(key)

    fun getString(key: String?, defValue: String?): String? = prefs.getString(key, defValue)

    fun putString(key: String?, value: String?) {
        prefs.edit().run { putString(key, value).commit() }
    }

    fun getBoolean(key: String?, defValue: Boolean = false): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String?, value: Boolean) = writeBoolean(key, value)

    fun getLong(key: String?, defValue: Long = 0L): Long = prefs.getLong(key, defValue)

    fun putLong(key: String?, value: Long) {
        prefs.edit().run { putLong(key, value).commit() }
    }

    fun getInt(key: String?, defValue: Int = 0): Int = prefs.getInt(key, defValue)

    fun putInt(key: String?, value: Int) {
        prefs.edit().run { putInt(key, value).commit() }
    }

    /**
     * Stores a String, Boolean, Int, Long or Float under its own type; null removes the key and
     * any other value is stored as its text.
     */
    /** prefs[key] = value: the same as put. */
    operator fun set(key: String?, value: Any?) = put(key, value)

    fun put(key: String?, value: Any?) {
        prefs.edit().run {
            when (value) {
                null -> remove(key)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }.commit()
        }
    }

    fun remove(key: String?) {
        prefs.edit().run { remove(key).commit() }
    }

    /**
     * The application the store belongs to.
     */
    fun getAppContext(): Context? = MedAceApp.instance.applicationContext

}
