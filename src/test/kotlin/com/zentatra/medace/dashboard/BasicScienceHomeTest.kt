/*
 * One Robolectric test of the basic-science home for a BS user. It logs in, launches to the
 * dashboard and checks the child graph's start screen and the bottom bar's fourth item. It then
 * waits for the six requests the home makes and checks the greeting, course names and the LMS
 * session cookie handed to web views.
 */
package com.zentatra.medace.dashboard

import android.webkit.CookieManager
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Job: the basic-science home with its programs, courses, sessions and the LMS session cookies. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class BasicScienceHomeTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun homeShowsTheProgramsCoursesAndSessions() {
        DashboardUser.logIn(app, "BS")
        val activity = app.launchToDashboard()
        // The shell of this product: its home first, its own tab in the bar.
        assertEquals(com.zentatra.medace.R.id.basicScienceDashboardFragment, app.childNav().currentDestination!!.id)
        val bar = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.zentatra.medace.R.id.nav_view)!!
        // getItem is zero-based, so index 3 is the fourth tab.
        assertEquals(com.zentatra.medace.R.id.pelteTixFragment, bar.menu.getItem(3).itemId)
        // Passes once all six "METHOD path" entries appear in the server log, in any order and
        // alongside other requests. On timeout it fails with the missing entries listed.
        app.waitForRequests(
            "GET med-orch/api/v1/home",
            "POST med-orch/api/v1/home/resume",
            "POST med-orch/api/v1/courses_completion_status",
            "POST med-orch/api/v1/livetutor",
            "POST med-orch/api/v1/webinar",
            "GET subscription/api/v1/subs/get",
        )
        // Waits up to 5 s for a text containing "Upper Limb" and returns every visible text even
        // if the wait ran out, so the assertions below report what was actually shown.
        val texts = app.textsOnceShown("Upper Limb")
        // The greeting embeds the user's name in a longer string, hence contains rather than
        // equality.
        assertTrue(texts.any { it.contains(DashboardUser.NAME) })
        assertTrue(texts.contains("Upper Limb"))
        assertTrue(texts.contains("Cardiovascular Physiology"))
        // The LMS session of the login is handed to the web views.
        assertTrue(CookieManager.getInstance().getCookie("https://prod.courseware.example/xblock/").orEmpty().contains("sessionid="))
    }
}
