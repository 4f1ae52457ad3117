/*
 * Checks that the test-prep home fills its sections from five server calls. It logs in a user with
 * a plan and launches. It waits until the subscription, profile, announcement, MCQ and planner
 * requests have all reached the server, then reads the visible texts once the faculty-connect
 * entry is drawn.
 */
package com.zentatra.medace.dashboard

import com.zentatra.medace.R
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Job: the test-prep home with its profile shortcuts, MCQ of the day, announcements and planner. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class TestPrepHomeTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun homeLoadsItsSectionsFromTheServer() {
        DashboardUser.logIn(app, "TP")
        app.launchToDashboard()
        app.waitForRequests(
            "GET subscription/api/v1/subs/get",
            "GET med-orch/api/v1/user/profile",
            "GET dashboard/api/v1/announcement",
            "GET dashboard/api/v1/mcq/today",
            "GET learn/api/v1/studyplan/plannerlist",
        )
        val home = app.childScreen() as TPDashBoardFragment
        // textsOnceShown waits for this label, so the later checks run against a drawn screen
        // rather than one still loading.
        val texts = app.textsOnceShown(app.context.getString(R.string.faculty_connect))
        // The user's name only has to appear inside some text, such as a greeting, not as a whole
        // text.
        assertTrue(texts.any { it.contains(DashboardUser.NAME) })
        assertTrue(texts.contains(app.context.getString(R.string.faculty_connect)))
        assertTrue(texts.contains(app.context.getString(R.string.create_shortcut)))
        assertTrue(texts.contains("Grand test this weekend"))
        // single() fails the test unless the adapter holds exactly one MCQ. Its question text is
        // then looked for on screen, with a null question read as empty.
        val mcq = home.mcqAdapter!!.currentList.single() as com.zentatra.medace.api.home.MCQS
        assertTrue(texts.contains(mcq.question.text.orEmpty()))
    }
}
