/*
 * Tests the free trial of the test-prep program for a TP user without a plan. fillTrialForm opens
 * the plans and waits for the subscription data before tapping the free-trial entry, then waits
 * for the colleges and years before picking from both dropdowns, and returns the form. One case
 * reserves the trial and checks the home banner, the granted plan and the stored trial flag. The
 * other grants the plan on the server first and expects a refusal that keeps the form open.
 */
package com.zentatra.medace.subscription

import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.DashboardUser.PHONE
import com.zentatra.medace.dashboard.childScreen
import com.zentatra.medace.dashboard.textsOnceShown
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.subscription.freeTrail.StartFreeTrailFragment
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
import org.robolectric.shadows.ShadowToast

/** Job: starting a program's free trial from its plan page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class FreeTrialTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
        DashboardUser.logIn(app, "TP", plan = false)
    }

    @After
    fun tearDown() = app.stop()

    /** The trial form of the test-prep plans with a college and a year picked. */
    private fun fillTrialForm(): StartFreeTrailFragment {
        val details = app.openTestPrepPlans()
        // The free-trial entry is tapped only after the plan data has loaded.
        app.waitForRequests("GET subscription/api/v1/subs/get")
        details.binding.layoutFreeTrial.primaryView.performClick()
        app.awaitScreen(R.id.startFreeTrailFragment)
        // The dropdowns are filled from this response, so picking before it arrives would find no
        // items.
        app.waitForRequests("GET subscription/api/v1/subs/collegesNYears")
        val form = app.childScreen() as StartFreeTrailFragment
        // Picks index 1 of the college list here and index 2 of the year list next.
        pick(app.controller!!.get(), form.binding.collegeDropdown, 1)
        pick(app.controller!!.get(), form.binding.yearDropdown, 2)
        return form
    }

    @Test
    fun aUserStartsTheFreeTrialAndTheHomeShowsItsDaysLeft() {
        val form = fillTrialForm()
        // The reserve button is expected to be enabled once both dropdowns hold a choice.
        assertTrue(form.binding.btnReserveTrial.isEnabled)
        form.binding.btnReserveTrial.performClick()
        app.waitForRequests("POST subscription/api/v1/subs/trialSubs")
        // textsOnceShown waits for the banner text, so the contains check confirms the banner
        // instead of racing it.
        assertTrue(app.textsOnceShown("Your free trial ends in 7 days").contains("Your free trial ends in 7 days"))
        assertEquals(listOf("TP"), app.server.plansOf(PHONE))
        assertTrue(app.prefs().getBoolean("IS_TP_FREE_TRAIL_ACTIVE"))
    }

    @Test
    fun aTrialCannotBeStartedTwice() {
        val form = fillTrialForm()
        // The trial was started meanwhile on another device.
        app.server.grantSubscription(PHONE, "TP", 6, 7)
        form.binding.btnReserveTrial.performClick()
        app.waitForRequests("POST subscription/api/v1/subs/trialSubs")
        app.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The refusal arrives as a toast carrying the server's message.
        assertEquals("No free trial of this program: it was used already or a plan of it is active.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.startFreeTrailFragment, app.childNav().currentDestination!!.id)
        // Still one plan: the refused request added no second TP entry.
        assertEquals(1, app.server.plansOf(PHONE).size)
    }
}
