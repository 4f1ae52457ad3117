/*
 * Drives two plain activities through Robolectric's ActivityController and checks the exact order
 * of reports the registered lifecycle monitor sends to one recording callback. Each report becomes
 * a short string in a shared list, and take() drains that list between steps, so each assertion
 * sees only what the last step caused. The scenario opens A, covers it with B, sends B to the
 * background, brings it back, and then destroys both. setUp must register the monitor before
 * adding the callback, and tearDown undoes both in reverse order.
 */
package us.zoom.apm

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.proguard.ActivityMonitorCallback

/**
 * The SDK's activity monitor registered with the application: it reports each activity's steps (with
 * whether the step is that activity's first) and the app entering and leaving the foreground.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ZMActivityLifecycleMonitorTest {
    private lateinit var app: AppHarness
    private val events = ArrayList<String>()
    /**
     * Activities are named right after buildActivity and before setup, so even the first "created"
     * report finds a name; an activity missing here shows up as "null" in the strings.
     */
    private val names = HashMap<Activity, String>()

    /**
     * Turns each report into "<name> <step>", adding " again" when the monitor says the step is
     * not that activity's first; for example, B's second start becomes "B started again".
     */
    private val recorder = object : ActivityMonitorCallback {
        private fun add(a: Activity, step: String, first: Boolean) { events += names[a] + " " + step + if (first) "" else " again" }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?, isFirstTime: Boolean) = add(activity, "created", isFirstTime)
        override fun onActivityStarted(activity: Activity, isFirstTime: Boolean) = add(activity, "started", isFirstTime)
        override fun onActivityResumed(activity: Activity, isFirstTime: Boolean) = add(activity, "resumed", isFirstTime)
        override fun onActivityPaused(activity: Activity, isFirstTime: Boolean) = add(activity, "paused", isFirstTime)
        override fun onActivityStopped(activity: Activity, isFirstTime: Boolean) = add(activity, "stopped", isFirstTime)
        // Destroy and foreground carry no first-time flag, so they never get " again"; background
        // names no activity.
        override fun onActivityDestroyed(activity: Activity) { events += names[activity] + " destroyed" }
        override fun onForeground(activity: Activity) { events += "foreground " + names[activity] }
        override fun onBackground() { events += "background" }
    }

    @Before
    fun setUp() {
        app = AppHarness()
        ZMActivityLifecycleMonitor.register(app.context as Application)
        ZMActivityLifecycleMonitor.addCallback(recorder)
    }

    @After
    fun tearDown() {
        ZMActivityLifecycleMonitor.removeCallback(recorder)
        ZMActivityLifecycleMonitor.unregister(app.context as Application)
        app.stop()
    }

    /**
     * Copies the list and then clears it, so the next assertion starts from an empty record.
     */
    private fun take(): List<String> = ArrayList(events).also { events.clear() }

    @Test
    fun tracksActivitiesAndForeground() {
        val first = Robolectric.buildActivity(FragmentActivity::class.java)
        names[first.get()] = "A"
        first.setup()
        // The foreground report comes between A's start and its resume.
        assertEquals(listOf("A created", "A started", "foreground A", "A resumed"), take())

        // A second screen on top: the app stays in the foreground.
        val second = Robolectric.buildActivity(FragmentActivity::class.java)
        names[second.get()] = "B"
        // The steps follow a real screen switch: A pauses, B is fully set up, and then A stops;
        // because B has started before A stops, no background report appears.
        first.pause()
        second.setup()
        first.stop()
        assertEquals(listOf("A paused", "B created", "B started", "B resumed", "A stopped"), take())

        // Home: the last started screen stops, the app goes to the background; back again.
        second.pause().stop()
        // Background comes only once the last started activity has stopped.
        assertEquals(listOf("B paused", "B stopped", "background"), take())
        // restart() runs B's start again, so the start is marked " again", and foreground is
        // reported before the resume.
        second.restart().resume()
        assertEquals(listOf("B started again", "foreground B", "B resumed again"), take())

        second.pause().stop().destroy()
        first.destroy()
        // The second trip to the background is reported after B stops; destroying A afterwards
        // adds no further background.
        assertEquals(listOf("B paused again", "B stopped again", "background", "B destroyed", "A destroyed"), take())
    }
}
