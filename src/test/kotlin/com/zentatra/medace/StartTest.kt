/*
 * Robolectric tests of the app's start through AppHarness. They cover the application class and
 * its prefs, the splash's routing to onboarding, login or the dashboard by stored state, the
 * rooted-device dialog, and onboarding's pages and login button. setUp sets the build tags to
 * release-keys, and one test switches them to test-keys to get the dialog. Process exit is caught
 * by a temporary security manager that turns System.exit into an exception carrying the exit
 * status.
 */
package com.zentatra.medace

import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import android.os.Build
import androidx.viewpager.widget.ViewPager
import com.zentatra.medace.app.MedAceApp
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

/** The program's start: process start, splash routing and onboarding, as the manifest starts the app. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StartTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
        // Release keys are the default here, so the splash routes normally unless a test changes
        // the tags.
        ShadowBuild.setTags("release-keys")
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Launches the app, idles 3_000 ms of looper time so the splash can route, and returns the id
     * of the current navigation destination.
     */
    private fun splashEndsAt(): Int {
        val activity = app.launch()
        app.idle(3_000)
        return app.nav(activity).currentDestination!!.id
    }

    @Test
    fun processStartsWithInjectedPrefsAndShowsMainActivity() {
        val activity = app.launch()
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is MedAceApp)
        // prefs is expected to be set already by the time launch returns.
        assertNotNull((application as MedAceApp).prefs)
        assertTrue(activity is MainActivity)
        assertEquals(R.id.landingFragment, app.nav(activity).graph.startDestinationId)
        // Prints the visible texts so they can be read in the test output; nothing is asserted on
        // them.
        println("Screen after the splash: " + AppHarness.visibleTexts(activity))
    }

    @Test
    fun splashSendsNewUserToOnboarding() {
        assertEquals(R.id.getStartedFragment, splashEndsAt())
    }

    @Test
    fun splashSendsOnboardedUserToLogin() {
        // Marking onboarding as completed before launch makes the splash skip the get-started
        // screen.
        app.prefs().putBoolean("IS_ONBOARDING_COMPLETED", true)
        splashEndsAt()
        assertLoginScreenOpen()
    }

    /** The login screen is on the back stack (it opens its phone-entry sheet on top of itself). */
    private fun assertLoginScreenOpen() {
        // Uses the controller from the earlier launch instead of launching again.
        val activity = app.controller!!.get()
        assertNotNull(app.nav(activity).getBackStackEntry(R.id.loginFragment))
        assertTrue(
            app.nav(activity).currentDestination!!.id in
                setOf(R.id.loginFragment, R.id.loginBottomSheetFragment)
        )
    }

    @Test
    fun splashSendsLoggedInUserToDashboard() {
        // A logged-in user is seeded before the launch.
        com.zentatra.medace.dashboard.DashboardUser.logIn(app)
        assertEquals(R.id.parentDashboardFragment, splashEndsAt())
    }

    @Test
    fun rootedDeviceGetsOnlyTheExitDialog() {
        ShadowBuild.setTags("test-keys")
        // With test-keys the splash stays on the landing screen and shows only the dialog.
        assertEquals(R.id.landingFragment, splashEndsAt())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.rooted_device_msg),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        // Its only button ends the process: System.exit is caught here instead of ending the JVM.
        val exitStatus = catchExit {
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            app.idle()
        }
        // The button's exit is expected to pass status 0.
        assertEquals(0, exitStatus)
    }

    @Suppress("DEPRECATION", "removal")
    private fun catchExit(action: () -> Unit): Int? {
        // A local exception type carries the exit status, so it can be told apart from any other
        // SecurityException.
        class Exit(val status: Int) : SecurityException()
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            /**
             * Every permission check is allowed, so only exit is blocked while this manager is
             * installed.
             */
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        try {
            action()
        } catch (e: Throwable) {
            // The exit may reach here wrapped by the looper that ran the click.
            var cause: Throwable? = e
            while (cause != null && cause !is Exit) cause = cause.cause
            // Returns the status if an Exit is found in the cause chain; otherwise it rethrows the
            // original exception.
            return (cause as? Exit)?.status ?: throw e
        } finally {
            // The previous manager is restored on every path, so exits are not caught in later
            // tests.
            System.setSecurityManager(previous)
        }
        // Null means the action finished without calling exit.
        return null
    }

    @Test
    fun onboardingShowsThreePagesThenOpensLogin() {
        val activity = app.launch()
        app.idle(3_000)
        assertEquals(R.id.getStartedFragment, app.nav(activity).currentDestination!!.id)
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)!!
        // The onboarding pager holds exactly three pages.
        assertEquals(3, pager.adapter!!.count)
        activity.findViewById<android.view.View>(R.id.btnLogin)!!.performClick()
        app.idle()
        // The login button also records in prefs that onboarding is completed.
        assertTrue(app.prefs().getBoolean("IS_ONBOARDING_COMPLETED"))
        assertLoginScreenOpen()
    }
}
