package api

import api2.PreferenceStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps the cookies the backend sets (the LMS session of oauth2/login/) in the preference
 * "SESSION", as the Gson list of Cookie that the dashboard hands to the web views, and sends the
 * unexpired ones back on every request they match.
 */
class SessionCookieJar(private val prefs: PreferenceStore) : CookieJar {

    private val gson = Gson()

    private val listType = object : TypeToken<List<Cookie>>() {}.type

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        if (cookies.isEmpty()) {
            return
        }
        // A new cookie replaces a stored one with the same name, domain and path.
        val kept = storedCookies().filterNot { old ->
            cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
        }
        val now = System.currentTimeMillis()
        val all = (kept + cookies).filter { it.expiresAt > now }
        prefs.putString("SESSION", gson.toJson(all, listType))
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        return storedCookies().filter { it.expiresAt > now && it.matches(url) }
    }

    private fun storedCookies(): List<Cookie> {
        val json = prefs.getString("SESSION", "")
        if (json.isNullOrEmpty()) {
            return emptyList()
        }
        return gson.fromJson<List<Cookie>>(json, listType) ?: emptyList()
    }
}
