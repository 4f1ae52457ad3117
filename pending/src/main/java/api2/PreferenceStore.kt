package api2

import android.content.SharedPreferences

class PreferenceStore(
    sharedPrefs: SharedPreferences
) {
    private val prefs = sharedPrefs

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

}
