package com.zentatra.medace.dashboard

import api.SessionCookieJar
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zentatra.medace.testing.AppHarness
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A registered user who logged in before the app starts: the OTP is asked for and verified against
 * the backend stand-in, the LMS session is opened through the app's own cookie jar, and the
 * preferences get what the OTP flow stores (tokens, profile, product choice, logged-in flag).
 */
object DashboardUser {
    const val PHONE = "9876543210"
    const val NAME = "Neha Kapoor"

    /** Logs in a user who holds an active plan (status 2, 30 days) of [product] unless [plan] is false. */
    fun logIn(app: AppHarness, product: String = "TP", plan: Boolean = true) {
        // The app keeps the plans it was told of for the life of its process; each test is a new one.
        api2.AppUtils.items.clear()
        api2.AppUtils.appSubscriptions.clear()
        app.server.addUser(PHONE, NAME, "neha@example.com")
        if (plan) app.server.grantSubscription(PHONE, product, 2, 30)
        val prefs = app.prefs()
        val http = OkHttpClient.Builder().cookieJar(SessionCookieJar(prefs)).build()
        fun call(path: String, json: String?, token: String? = null): JsonObject {
            val b = Request.Builder().url(app.server.baseUrl() + path)
            if (json != null) b.post(json.toRequestBody("application/json".toMediaType()))
            if (token != null) b.header("Authorization", "JWT $token")
            http.newCall(b.build()).execute().use { r ->
                val body = r.body!!.string()
                check(r.isSuccessful) { "$path answered ${r.code}: $body" }
                return JsonParser.parseString(body).asJsonObject
            }
        }
        call("med-orch/api/v1/otp/generate", """{"username":"$PHONE"}""")
        val tokens = call("med-orch/api/v1/otp/verify", """{"username":"$PHONE","otp":"${app.server.otpFor(PHONE)}"}""")
        val access = tokens["access_token"].asString
        call("oauth2/login/", "{}", access)
        val profile = call("med-orch/api/v1/user/profile", null, access)
        prefs.putString("ACCESS_TOKEN", access)
        prefs.putString("REFRESH_TOKEN", tokens["refresh_token"].asString)
        prefs.putString("PHONE_NO", PHONE)
        prefs.putString("PROFILE_NAME", NAME)
        prefs.putString("USER_EMAIL", "neha@example.com")
        prefs.putString("USER_ID", profile["id"].asInt.toString())
        prefs.putString("PRODUCT_CHOOSEN", product)
        prefs.putBoolean("IS_ONBOARDING_COMPLETED", true)
        prefs.putBoolean("IS_LOGGED_USER", true)
    }
}

/** The product shell on the activity's graph, once the splash has led there. */
fun AppHarness.shell(): com.zentatra.medace.ui.parentdashboard.ParentDashboardFragment {
    val host = controller!!.get().supportFragmentManager.fragments
        .filterIsInstance<androidx.navigation.fragment.NavHostFragment>().first()
    return host.childFragmentManager.fragments
        .filterIsInstance<com.zentatra.medace.ui.parentdashboard.ParentDashboardFragment>().first()
}

/** The dashboard's child NavController (graph nav_graph). */
fun AppHarness.childNav(): androidx.navigation.NavController =
    (shell().childFragmentManager.findFragmentById(com.zentatra.medace.R.id.nav_host_fragment_child)
        as androidx.navigation.fragment.NavHostFragment).navController

/** Starts the app for a logged-in user and waits until the shell shows its first tab. */
fun AppHarness.launchToDashboard(): com.zentatra.medace.ui.MainActivity {
    val activity = launch()
    waitUntil { nav(activity).currentDestination?.id == com.zentatra.medace.R.id.parentDashboardFragment }
    idle(500)
    return activity
}

/** The screen shown in the dashboard's child navigation host. */
fun AppHarness.childScreen(): androidx.fragment.app.Fragment =
    (shell().childFragmentManager.findFragmentById(com.zentatra.medace.R.id.nav_host_fragment_child)
        as androidx.navigation.fragment.NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** Waits until the backend stand-in has served every one of these "METHOD path" requests. */
fun AppHarness.waitForRequests(vararg wanted: String) {
    try {
        waitUntil { server.requests().containsAll(wanted.toList()) }
    } catch (e: IllegalStateException) {
        throw AssertionError("missing ${wanted.filterNot { it in server.requests() }}; served ${server.requests()}")
    }
    idle(300)
}

/** The visible texts of the activity, once any of them contains [text] (or the wait runs out). */
fun AppHarness.textsOnceShown(text: String): List<String> {
    val activity = controller!!.get()
    runCatching { waitUntil(5_000) { AppHarness.visibleTexts(activity).any { it.contains(text) } } }
    return AppHarness.visibleTexts(activity)
}

/** The shown view whose text is exactly [text] (waiting for it up to 5 s), or null. */
fun AppHarness.viewWithText(text: String): android.widget.TextView? {
    fun find(v: android.view.View): android.widget.TextView? {
        if (!v.isShown) return null
        if (v is android.widget.TextView && v.text.toString() == text) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    fun search(): android.widget.TextView? = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        ?.takeIf { it.isShowing }?.window?.decorView?.let { find(it) } ?: find(controller!!.get().window.decorView)
    runCatching { waitUntil(5_000) { search() != null } }
    return search()
}
