/*
 * Checks the list of the user's study plans: opening each plan, moving a topic to another day, and
 * deleting plans. Plans are made on the server through StudyPlanUser before launch, and their ids
 * are kept so that the test can wait for requests whose paths carry them. Screens are reached
 * through the planner menu and left with up. The delete helper opens a row's menu and taps its
 * delete option. After each change the test waits on the server's requests, then for the shown
 * texts to follow.
 */
package com.zentatra.medace.studyplan

import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.childScreen
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.dashboard.textsOnceShown
import com.zentatra.medace.dashboard.viewWithText
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Job: the user's study plans: viewing each, switching between them, deleting one. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class StudyPlansTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Texts shown in the activity, read anew on each call so that later checks see the current
     * screen.
     */
    private fun texts() = AppHarness.visibleTexts(app.controller!!.get())

    /** Opens the plan list's menu of the plan at [position] and confirms the deletion. */
    private fun delete(position: Int) {
        // getChildAt counts laid-out rows, so position 0 is the first row on screen.
        val list = app.childScreen().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_vertical_list)!!
        list.getChildAt(position).findViewById<View>(R.id.iv_more)!!.performClick()
        app.idle(300)
        // tap looks in the activity first, then in the sheet's views, and climbs from the text to
        // the nearest parent that takes clicks.
        app.tap(app.context.getString(R.string.tests_delete_study_plan))
    }

    @Test
    fun userViewsSwitchesAndDeletesPlans() {
        DashboardUser.logIn(app, "TP")
        // The id goes into the setdate, get and delete paths waited for below.
        val physiology = StudyPlanUser.activePlan(app, "tp-phys")
        StudyPlanUser.activePlan(app, "tp-anat")
        app.launchToDashboard()
        app.openPlannerMenu(R.string.view_study_plans)
        app.waitForRequests("GET learn/api/v1/studyplan/all")
        assertTrue(app.textsOnceShown("Anatomy").containsAll(listOf("Physiology", "Anatomy")))

        app.tap("Physiology")
        assertEquals(R.id.viewCurrentStudyPlanFragment, app.childNav().currentDestination!!.id)
        assertTrue(app.textsOnceShown("Cardiac cycle").containsAll(listOf("Cardiovascular system", "Cardiac cycle", "Blood pressure regulation")))
        // A topic's contents move to another day; the plan is read again and shows the new range.
        val topicRow = app.viewWithText("Cardiac cycle")!!.parent as View
        // Kept so that the change after rescheduling can be told by the text alone.
        val range = topicRow.findViewById<android.widget.TextView>(R.id.tv_date)!!.text.toString()
        topicRow.findViewById<View>(R.id.iv_view)!!.performClick()
        app.idle(300)
        app.sheetView().findViewById<View>(R.id.iv_edit)!!.performClick()
        app.idle(300)
        // Three days ahead, confirmed. Then two times are typed, 14:00 and 15:00, each into the
        // time picker open at that moment.
        app.pickDay(3)
        app.pickTime(14, 0)
        app.pickTime(15, 0)
        app.sheetView().findViewById<View>(R.id.btn_next)!!.performClick()
        // Waits for the new date to be posted and for the plan to be read again.
        app.waitForRequests("POST learn/api/v1/studyplan/setdate/$physiology", "GET learn/api/v1/studyplan/get/$physiology")
        app.waitUntil { (app.viewWithText("Cardiac cycle")!!.parent as View).findViewById<android.widget.TextView>(R.id.tv_date)!!.text.toString() != range }
        app.up()
        app.tap("Anatomy")
        assertTrue(app.textsOnceShown("Brachial plexus").containsAll(listOf("Upper limb", "Brachial plexus", "Thorax")))
        // The Anatomy plan shows only its own topics, not those of Physiology.
        assertFalse(texts().contains("Cardiac cycle"))
        app.up()

        // Physiology is the first row; the checks below confirm that it is the one removed.
        delete(0)
        app.waitForRequests("DELETE learn/api/v1/studyplan/delete/$physiology")
        app.waitUntil { !texts().contains("Physiology") }
        assertTrue(texts().contains("Anatomy"))
        // Exactly one delete request reached the server.
        assertEquals(1, app.server.requests().count { it.startsWith("DELETE") })
    }

    @Test
    fun deletingTheActivePlanTakesItsTasksOffTheHome() {
        DashboardUser.logIn(app, "TP")
        val anatomy = StudyPlanUser.activePlan(app, "tp-anat")
        app.launchToDashboard()
        assertTrue(app.textsOnceShown("Brachial plexus").contains("Brachial plexus"))
        app.openPlannerMenu(R.string.view_study_plans)
        app.waitForRequests("GET learn/api/v1/studyplan/all")
        app.textsOnceShown("Anatomy")
        delete(0)
        app.waitForRequests("DELETE learn/api/v1/studyplan/delete/$anatomy")
        // With its only plan deleted, the list shows its empty text.
        assertTrue(app.textsOnceShown(app.context.getString(R.string.no_content_found)).contains(app.context.getString(R.string.no_content_found)))
        app.up()
        val home = app.textsOnceShown(app.context.getString(R.string.create_study_plan))
        assertTrue(home.contains(app.context.getString(R.string.create_study_plan)))
        // Home reads the plans again: the card invites creation, and the deleted plan's task is
        // gone.
        assertFalse(home.contains("Brachial plexus"))
    }
}
