/*
 * Tests the session list opened from the basic-science home's "View all" links. Each test logs in
 * and opens one kind of session through openSessionList, then waits for that kind's POST. It taps
 * the tab labels and checks which known titles show, using assertShows. titles lists every session
 * title used by the tests, so assertShows ignores tab labels, headers and any other text.
 */
package com.zentatra.medace.session

import com.zentatra.medace.R
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.childScreen
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.learn.waitForScreen
import com.zentatra.medace.ui.alranix.BasicScienceDashboardFragment
import com.zentatra.medace.learn.tap
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Job: the sessions of one kind from the basic-science home's "View all", under All, Upcoming, Live and Completed. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class SessionListTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    private val titles = listOf("Upper limb revision", "Thorax walkthrough", "Doubt clearing: limbs",
        "Doubt clearing: cardiac cycle", "How to study physiology", "Dissection hall tips")

    /** Waits until the list shows exactly these session titles, in this order. */
    private fun assertShows(vararg expected: String) {
        fun shown() = AppHarness.visibleTexts(app.controller!!.get()).filter { it in titles }
        // runCatching swallows the timeout of waitUntil, so a mismatch fails in the assertEquals
        // below with the expected and shown lists side by side, not with a bare timeout.
        runCatching { app.waitUntil(5_000) { shown() == expected.toList() } }
        assertEquals(expected.toList(), shown())
    }

    @Test
    fun liveTutoringSplitsByTheSessionsTimes() {
        app.openSessionList({ it.tvViewAllLiveTutoringSession })
        app.waitForRequests("POST med-orch/api/v1/livetutor")
        assertShows("Upper limb revision", "Thorax walkthrough")
        app.tap("Upcoming")
        assertShows("Thorax walkthrough")
        app.tap("Live")
        assertShows("Upper limb revision")
        // A day on, the revision is over and the walkthrough is on.
        app.server.advanceClock(26 * 3600)
        app.tap("Completed")
        assertShows("Upper limb revision")
        app.tap("Live")
        assertShows("Thorax walkthrough")
    }

    @Test
    fun doubtClearanceAndWebinarsListTheirOwnKind() {
        app.openSessionList({ it.tvViewAllDoubtClearanceSessions })
        app.waitForRequests("POST med-orch/api/v1/doubt_clearance")
        assertShows("Doubt clearing: limbs", "Doubt clearing: cardiac cycle")
        app.tap("Completed")
        assertShows("Doubt clearing: limbs")
        // navigateUp on the child navigation controller does what the toolbar's back arrow does,
        // returning to the dashboard so that a second kind of session can be opened in the same
        // run.
        app.childNav().navigateUp()  // the toolbar's back arrow
        app.waitForScreen(R.id.basicScienceDashboardFragment)
        (app.childScreen() as BasicScienceDashboardFragment).binding.tvViewAllWebinarsSessions.performClick()
        // Opening webinars must make its own POST, so the list below comes from a new load and not
        // from the doubt-clearance data.
        app.waitForRequests("POST med-orch/api/v1/webinar")
        assertShows("How to study physiology", "Dissection hall tips")
        app.tap("Upcoming")
        assertShows("Dissection hall tips")
    }
}
