package com.zentatra.medace.testing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.zentatra.medace.ui.MainActivity
import medace.server.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Runs the app as its host would: the backend stand-in on 127.0.0.1 with a free port, the app's
 * base-URL setting (system property medace.base_url) pointed at it, the keystore the encrypted
 * preferences need, and MainActivity started from the manifest's launcher entry.
 * Test classes using it are annotated @LazyApplication(LazyLoad.ON), so all this is in place
 * before MedAceApp is created.
 */
class AppHarness {
    val server: BackendServer = BackendServer().start(0)
    var controller: ActivityController<MainActivity>? = null

    init {
        FakeAndroidKeyStore.install()
        System.setProperty("medace.base_url", server.baseUrl())
        System.setProperty("medace.cdn_url", server.baseUrl())
        // Each test is a new process with its own files dir: FileProvider's static path cache starts empty.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
            .apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Shared preferences of the app, as its PreferenceStore sees them, before or after start. */
    fun prefs(): api2.PreferenceStore =
        (context as com.zentatra.medace.app.MedAceApp).prefs

    /** Starts MainActivity through the launcher intent of the merged manifest. */
    fun launch(): MainActivity {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("no launcher entry in the manifest")
        val component = intent.component ?: error("launcher intent names no activity")
        check(component.className == MainActivity::class.java.name) { "launcher is $component" }
        val c = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        controller = c
        idle()
        return c.get()
    }

    /** Runs the main looper (and the time it is asked to wait) until nothing is due. */
    fun idle(millis: Long = 0) {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Waits (running the main looper) until the condition holds, up to the given time; each round moves
     * the looper's clock on by [stepMillis] (0: only what is due now runs, so the app's timers stand still).
     */
    fun waitUntil(timeoutMillis: Long = 10_000, stepMillis: Long = 100, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
            Thread.sleep(20)
        }
    }

    /** The activity's top-level NavController. */
    fun nav(activity: FragmentActivity): NavController =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    fun stop() {
        controller?.pause()?.stop()?.destroy()
        server.stop()
        System.clearProperty("medace.base_url")
        System.clearProperty("medace.cdn_url")
    }

    companion object {
        /** The texts of the visible text views, in screen order. */
        fun visibleTexts(activity: Activity): List<String> {
            val out = ArrayList<String>()
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.window.decorView)
            return out
        }
    }
}
