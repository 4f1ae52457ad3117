/*
 * Drives the test-prep home's study-planner card and its menu under Robolectric, checking where
 * each tap lands by the child navigation graph's current destination. Each test logs a user in,
 * may make plans on the server through StudyPlanUser, then launches to the dashboard. Steps that
 * load data wait for the named request before asserting, because a screen shows its content only
 * after the server answers. The StudyPlanSupport helpers do the tapping: plannerCard and
 * openPlannerMenu reach the card, sheetView reaches a bottom sheet, and up taps the toolbar's up
 * arrow to return between flows.
 */
package com.zentatra.medace.studyplan

import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.childScreen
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

/** Job: the study-plan menu of the test-prep home and the planner card it sits on. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class StudyPlanMenuTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * The !! fails the test at once if the child graph has no current destination.
     */
    private fun destination() = app.childNav().currentDestination!!.id

    @Test
    fun menuOffersCreateViewAndOverdueAndEachOpensItsFlow() {
        DashboardUser.logIn(app, "TP")
        app.launchToDashboard()
        // The card's content comes from the planner list, so that request must finish before its
        // texts are read.
        app.waitForRequests("GET learn/api/v1/studyplan/plannerlist")
        // With nothing planned the card invites the user; a tap opens the planner's introduction.
        assertTrue(app.textsOnceShown(app.context.getString(R.string.studyplan_planner)).contains(app.context.getString(R.string.create_study_plan)))
        app.plannerCard().performClick()
        // Lets the navigation to the sheet settle before its destination is read.
        app.idle(500)
        assertEquals(R.id.studyPlanBottomSheetFragment, destination())
        // The button lives in the sheet's dialog window, not the activity's views, so it is found
        // through sheetView.
        app.sheetView().findViewById<android.view.View>(R.id.btnGetStarted)!!.performClick()
        app.idle(500)
        assertEquals(R.id.createStudyPlanFragment, destination())
        app.up()

        // openPlannerMenu taps the card's more icon, then the option whose text is the given
        // string.
        app.openPlannerMenu(R.string.view_study_plans)
        app.waitForRequests("GET learn/api/v1/studyplan/all")
        assertEquals(R.id.studyPlansFragment, destination())
        app.up()
        // Back home the choice is not taken again.
        assertEquals(R.id.tpDashboardFragment, destination())

        app.openPlannerMenu(R.string.overdue_assets)
        app.waitForRequests("GET learn/api/v1/studyplan/overdues")
        assertEquals(R.id.overdueTaskFragment, destination())
        app.up()

        // From the menu, creation is reached without the introduction sheet and loads the subject
        // list.
        app.openPlannerMenu(R.string.create_study_plan)
        app.waitForRequests("GET learn/api/v1/studyplan/subjlist")
        assertEquals(R.id.createStudyPlanFragment, destination())
        app.up()
        assertEquals(R.id.tpDashboardFragment, destination())
    }

    @Test
    fun cardListsTodaysTasksAndPlansToContinue() {
        DashboardUser.logIn(app, "TP")
        // StudyPlanUser reads the access token stored by logIn, so it must come after login and
        // before launch.
        StudyPlanUser.activePlan(app, "tp-anat")
        StudyPlanUser.draft(app, "tp-phys")
        app.launchToDashboard()
        app.waitForRequests("GET learn/api/v1/studyplan/plannerlist")
        val texts = app.textsOnceShown("Brachial plexus")
        assertTrue(texts.contains("Brachial plexus"))
        assertTrue(texts.contains("Shoulder region"))
        // The plan still to be made is offered at the end of the row; it opens creation for its subject.
        val row = app.plannerCard().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_horizontal)!!
        // A RecyclerView lays out only the items in view, so the row is scrolled to its last item
        // (itemCount − 1) before tap can find its text.
        row.scrollToPosition(row.adapter!!.itemCount - 1)
        app.idle(300)
        app.tap(app.context.getString(R.string.continue_study_plan_text, "Physiology"))
        app.waitForRequests("GET learn/api/v1/studyplan/all")
        assertEquals(R.id.createStudyPlanFragment, destination())
        val create = app.childScreen() as com.zentatra.medace.ui.studyplan.CreateStudyPlanFragment
        // Creation opened from the draft's card comes with that draft's subject already chosen.
        app.waitUntil { create.viewModel.selectedSubject.value?.title == "Physiology" }
    }
}
