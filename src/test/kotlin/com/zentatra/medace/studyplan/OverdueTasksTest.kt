/*
 * Tests the list of overdue study-plan tasks and rescheduling one of them. Each test logs in a TP
 * user, seeds an active plan with StudyPlanUser, and opens the overdue list from the planner menu.
 * The test then waits for its GET of overdues. reschedules counts the visible "reschedule" labels,
 * one for each overdue task shown. Counting the overdues GETs in the server's request log shows
 * whether the list was reloaded after a reschedule.
 */
package com.zentatra.medace.studyplan

import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.dashboard.textsOnceShown
import com.zentatra.medace.dashboard.waitForRequests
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

/** Job: the overdue tasks of the study plans, and rescheduling one. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class OverdueTasksTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    private fun reschedules() = AppHarness.visibleTexts(app.controller!!.get()).count { it == app.context.getString(R.string.reschedule) }

    /** Reschedule on the first overdue task: [daysAhead], from [from] to [to] o'clock, then Update. */
    private fun rescheduleFirst(daysAhead: Int, from: Int, to: Int) {
        app.tap(app.context.getString(R.string.reschedule))
        app.sheetView().findViewById<android.view.View>(R.id.tv_set_date_time)!!.performClick()
        app.idle(300)
        app.pickDay(daysAhead)
        app.pickTime(from, 0)
        app.pickTime(to, 0)
        app.sheetView().findViewById<android.view.View>(R.id.tv_save)!!.performClick()
    }

    @Test
    fun overdueTasksAreListedAndARescheduledOneLeaves() {
        DashboardUser.logIn(app, "TP")
        // The plan started two days ago at one hour a day, so its first day's tasks are past and
        // none of them are marked done.
        val plan = StudyPlanUser.activePlan(app, "tp-phys", daysAgo = 2, hours = 1)
        app.launchToDashboard()
        app.openPlannerMenu(R.string.overdue_assets)
        app.waitForRequests("GET learn/api/v1/studyplan/overdues")
        // Physiology's must-know contents of two days ago, none of them done: five tasks.
        val day = java.text.SimpleDateFormat("EEEE, dd MMMM", java.util.Locale.ENGLISH).format(java.util.Date(System.currentTimeMillis() - 2 * 86_400_000L))
        assertTrue(app.textsOnceShown(day).containsAll(listOf(day, "Cardiac cycle", "Blood pressure regulation", "13 mins of video")))
        assertEquals(5, reschedules())

        rescheduleFirst(2, 10, 11)
        app.waitForRequests("POST learn/api/v1/studyplan/setdate/$plan")
        // The task leaves the list only after the list is fetched a second time, so the test waits
        // for both the second GET and a count of 4.
        app.waitUntil { app.server.requests().count { it == "GET learn/api/v1/studyplan/overdues" } == 2 && reschedules() == 4 }
    }

    @Test
    fun rescheduleEndingBeforeItStartsIsRefusedAndTheTaskStays() {
        DashboardUser.logIn(app, "TP")
        val plan = StudyPlanUser.activePlan(app, "tp-phys", daysAgo = 2, hours = 1)
        app.launchToDashboard()
        app.openPlannerMenu(R.string.overdue_assets)
        app.waitForRequests("GET learn/api/v1/studyplan/overdues")
        app.textsOnceShown("Cardiac cycle")
        // Ending at 10 after starting at 11 is an end before the start. The request is still sent,
        // and the server refuses it.
        rescheduleFirst(2, 11, 10)
        app.waitForRequests("POST learn/api/v1/studyplan/setdate/$plan")
        // The sheet stays open and the list is not reloaded: the task is still overdue.
        assertEquals(R.id.viewSPOverdueContentsBottomSheet, app.childNav().currentDestination!!.id)
        // Only the first load of overdues happened, so the list was not refreshed after the
        // refused reschedule.
        assertEquals(1, app.server.requests().count { it == "GET learn/api/v1/studyplan/overdues" })
        assertEquals(5, reschedules())
    }

    @Test
    fun withNothingOverdueTheListShowsItsEmptyState() {
        DashboardUser.logIn(app, "TP")
        // The plan is seeded with StudyPlanUser's defaults, which leave no task overdue, so the
        // list falls back to its no-content text and shows no reschedule buttons.
        StudyPlanUser.activePlan(app, "tp-phys")
        app.launchToDashboard()
        app.openPlannerMenu(R.string.overdue_assets)
        app.waitForRequests("GET learn/api/v1/studyplan/overdues")
        val empty = app.context.getString(R.string.no_content_found)
        assertTrue(app.textsOnceShown(empty).contains(empty))
        assertEquals(0, reschedules())
    }
}
