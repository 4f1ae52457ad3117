package preferences

import android.content.SharedPreferences
import java.util.ArrayDeque

/**
 * Keeps a queue of strings and stores it in [prefs] under [key], each item followed by
 * [separator]. Callers lock on [items] while they change it.
 */
class PrefsWriter(
    @JvmField val prefs: SharedPreferences,
    @JvmField val key: String,
    @JvmField val separator: String
) {
    @JvmField
    val items = ArrayDeque<String>()

    init {
        prefs.getString(key, null)?.split(separator)?.filter { it.isNotEmpty() }?.forEach { items.add(it) }
    }
}
