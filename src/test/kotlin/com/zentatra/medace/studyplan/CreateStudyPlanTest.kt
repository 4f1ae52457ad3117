/*
 * Tests creating a study plan through the create screen and the draft view that follows it. Each
 * test logs in a TP user, optionally seeds a draft with StudyPlanUser, and opens Create study plan
 * from the planner menu. It then waits for the subject list and plan list requests before touching
 * the screen. The helpers chooseAllMustKnow and setHours drive the create screen's controls. Each
 * waits for the request or the idle time that its step triggers, so the next step sees the updated
 * screen. Bottom sheets are reached through app.sheetView and dates through app.pickDay.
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
import com.zentatra.medace.ui.studyplan.CreateStudyPlanFragment
import com.zentatra.medace.ui.studyplan.ViewStudyPlanFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Job: creating a study plan from subjects, chapters, components, hours and a start date. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class CreateStudyPlanTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * The fragment is looked up again on each call, so it reflects whatever child screen is
     * current, and the cast fails if another screen is showing.
     */
    private fun create() = app.childScreen() as CreateStudyPlanFragment

    private fun texts() = com.zentatra.medace.testing.AppHarness.visibleTexts(app.controller!!.get())

    /** A TP user with [draft] opens Create study plan, which selects the draft's [subject]. */
    private fun openCreateWithDraft(draft: String, subject: String) {
        DashboardUser.logIn(app, "TP")
        StudyPlanUser.draft(app, draft)
        app.launchToDashboard()
        app.openPlannerMenu(R.string.create_study_plan)
        app.waitForRequests("GET learn/api/v1/studyplan/subjlist", "GET learn/api/v1/studyplan/all")
        // The subject is selected asynchronously from the seeded draft, so the test waits until
        // the view model's selected subject has the expected title before using the screen.
        app.waitUntil { create().viewModel.selectedSubject.value?.title == subject }
    }

    /** All chapters and the must-know component of the subject on the create screen. */
    private fun chooseAllMustKnow() {
        create().binding.cbAllChapters.performClick()
        // The first tab in rvTabs is the must-know component. Clicking it posts the resource
        // request that fills the plan's contents and durations.
        create().binding.rvTabs.getChildAt(0).performClick()
        app.waitForRequests("POST learn/api/v1/studyplan/resource")
    }

    private fun setHours(hours: Int) {
        create().binding.ivEdit.performClick()
        // The pauses let the bottom sheet open before its field is looked up, and let the new
        // hours apply after Save before the caller reads the screen.
        app.idle(300)
        app.sheetView().findViewById<android.widget.AutoCompleteTextView>(R.id.tv_hour_value)!!.setText(hours.toString())
        app.sheetView().findViewById<View>(R.id.btn_save)!!.performClick()
        app.idle(500)
    }

    @Test
    fun userBuildsAPlanAndItBecomesCurrent() {
        DashboardUser.logIn(app, "TP")
        app.launchToDashboard()
        app.openPlannerMenu(R.string.create_study_plan)
        app.waitForRequests("GET learn/api/v1/studyplan/subjlist", "GET learn/api/v1/studyplan/all")
        create().binding.etSelectSubject.performClick()
        app.idle(300)
        app.tap("Anatomy")
        app.sheetView().findViewById<View>(R.id.tv_save)!!.performClick()
        app.waitForRequests("POST learn/api/v1/studyplan/addsubjects")
        chooseAllMustKnow()
        create().binding.etSelectStartDate.performClick()
        app.idle(300)
        // pickDay(1) chooses the day after today, which the start date picker accepts because it
        // is not in the past.
        app.pickDay(1)
        create().binding.btnNext.button.performClick()
        app.waitForRequests("POST learn/api/v1/studyplan/draft")
        assertEquals(R.id.viewStudyPlanFragment, app.childNav().currentDestination!!.id)
        assertTrue(app.textsOnceShown("Brachial plexus").containsAll(listOf("Upper limb", "Brachial plexus", "Thorax", "Heart")))

        // A topic's contents get a new day and times.
        val draft = app.childScreen() as ViewStudyPlanFragment
        app.viewWithText("Brachial plexus")!!.let { (it.parent as View).findViewById<View>(R.id.iv_view)!!.performClick() }
        app.idle(500)
        app.sheetView().findViewById<View>(R.id.iv_edit)!!.performClick()
        app.idle(300)
        app.pickDay(3)
        app.pickTime(14, 0)
        app.pickTime(15, 0)
        app.sheetView().findViewById<View>(R.id.btn_next)!!.performClick()
        // The plan id in these paths is read from the view model's loaded plan, the first entry of
        // studyplan, so the test stays correct whatever id the server assigns.
        app.waitForRequests("POST learn/api/v1/studyplan/setdate/${draft.getStudyPlanViewModel().studyPlanLiveData.value!!.studyplan[0]._id}")
        // The plan is fetched again after the new day and times are set, and this test requires
        // that the setdate request comes first.
        app.waitForRequests("GET learn/api/v1/studyplan/get/${draft.getStudyPlanViewModel().studyPlanLiveData.value!!.studyplan[0]._id}")

        // The bottom Next button on the draft view activates the plan, which is why the activate
        // request for the same id is awaited.
        draft.binding.layoutBottom.btnNext.performClick()
        app.waitForRequests("POST learn/api/v1/studyplan/activate/${draft.getStudyPlanViewModel().studyPlanLiveData.value!!.studyplan[0]._id}")
        app.tap(app.context.getString(R.string.go_to_home))
        assertEquals(R.id.tpDashboardFragment, app.childNav().currentDestination!!.id)
        app.openPlannerMenu(R.string.view_study_plans)
        app.waitForRequests("GET learn/api/v1/studyplan/all")
        // Anatomy listed under View study plans shows that the activated draft became one of the
        // user's plans.
        assertTrue(app.textsOnceShown("Anatomy").contains("Anatomy"))
    }

    @Test
    fun daysOfThePlanFollowTheStudyHours() {
        openCreateWithDraft("tp-anat", "Anatomy")
        chooseAllMustKnow()
        // Anatomy's must-know contents take 67 minutes: one day at 10 hours, two at 1 hour a day.
        app.textsOnceShown(app.context.getString(R.string.days_, 1))
        assertTrue(texts().containsAll(listOf("10 hours/day", "48 mins", "12", "3", "1 days")))
        setHours(1)
        app.textsOnceShown(app.context.getString(R.string.days_, 2))
        assertTrue(texts().containsAll(listOf("1 hours/day", "2 days")))

        create().binding.etSelectStartDate.performClick()
        app.idle(300)
        app.pickDay(1)
        create().binding.btnNext.button.performClick()
        app.waitForRequests("POST learn/api/v1/studyplan/draft")
        // The plan starts on the picked calendar day; the second day holds what did not fit in one hour.
        val fmt = java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        // The expected first day is today's UTC midnight plus 86_400_000 ms, one day, which
        // matches pickDay(1). The formatter is set to UTC for the same reason, so the day does not
        // shift in the local zone.
        val picked = com.google.android.material.datepicker.MaterialDatePicker.todayInUtcMilliseconds() + 86_400_000L
        val day1 = fmt.format(java.util.Date(picked))
        val day2 = fmt.format(java.util.Date(picked + 86_400_000L))
        val shown = app.textsOnceShown("Heart")
        // Each day shows as a range from that day to itself, so the two entries show the contents
        // split over two single days.
        assertTrue(shown.contains("$day1 - $day1"))
        assertTrue(shown.contains("$day2 - $day2"))
    }

    @Test
    fun aPlanOfTickedChaptersHoldsOnlyThem() {
        openCreateWithDraft("tp-anat", "Anatomy")
        // Choosing chapters one by one replaces the "all chapters" choice, so only the tapped
        // chapter goes into the plan.
        create().binding.rbSelectChapters.performClick()
        app.idle(300)
        app.tap("Upper limb")
        app.tap(app.context.getString(R.string.tests_done))
        create().binding.rvTabs.getChildAt(0).performClick()
        app.waitForRequests("POST learn/api/v1/studyplan/resource")
        create().binding.etSelectStartDate.performClick()
        app.idle(300)
        app.pickDay(1)
        create().binding.btnNext.button.performClick()
        app.waitForRequests("POST learn/api/v1/studyplan/draft")
        val shown = app.textsOnceShown("Brachial plexus")
        assertTrue(shown.containsAll(listOf("Upper limb", "Brachial plexus")))
        // Neither the other chapter nor its topic may appear, which shows that chapters not ticked
        // are left out of the draft.
        assertFalse(shown.contains("Thorax") || shown.contains("Heart"))
    }

    @Test
    fun startDatePickerRefusesPastDaysAndTakesToday() {
        openCreateWithDraft("tp-phys", "Physiology")
        chooseAllMustKnow()
        create().binding.etSelectStartDate.performClick()
        app.idle(300)
        // tapDay(-1) taps yesterday in the open picker, and it returns the picker so that the test
        // can check that no selection was made.
        val picker = app.tapDay(-1)
        assertNull(picker.selection)
        assertFalse(picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.isEnabled)
        val today = app.tapDay(0)
        // Today's selection equals todayInUtcMilliseconds, the UTC midnight that the picker itself
        // uses for today.
        assertEquals(com.google.android.material.datepicker.MaterialDatePicker.todayInUtcMilliseconds(), today.selection as Any?)
        today.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        app.idle(300)
        // Next is enabled only once a start date has been confirmed, so this shows that today was
        // accepted.
        assertTrue((create().binding.btnNext.button as View).isEnabled)
    }
}
