/*
 * Drives the dashboard through three plan states, each set up on the harness server, and checks
 * what the home shows for each. Every test logs in a user without a plan and may grant one on the
 * server before launching. It then waits for the subscription GET before asserting, since the
 * launch is what triggers that request. A new harness is built before each test and stopped after
 * it.
 */
package com.zentatra.medace.dashboard

import android.view.View
import app.alranix.progressBar
import com.zentatra.medace.R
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

/** The homes follow the plan the server reports: trial card, expired footer, or no plan at all. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class PlanStatesOnHomeTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun basicScienceTrialShowsTheDaysLeftCard() {
        DashboardUser.logIn(app, "BS", plan = false)
        // The grant comes before launch, so the subscription request that the launch triggers
        // already finds it. Its last argument, 7, is the same count that the trial text below
        // reports.
        app.server.grantSubscription(DashboardUser.PHONE, "BS", 6, 7)
        app.launchToDashboard()
        app.waitForRequests("GET subscription/api/v1/subs/get")
        val texts = app.textsOnceShown("Your free trial ends in 7 days")
        assertTrue(texts.contains("Your free trial ends in 7 days"))
        // Seven of the trial's seven days are left: the ring is full.
        val home = app.childScreen() as com.zentatra.medace.ui.alranix.BasicScienceDashboardFragment
        // The progress ring reads 100 when seven of the seven days are left.
        assertEquals(100, home.binding.progressView.progressBar.currentProgress)
        // The trial state is written to preferences as well as drawn, under the key spelled as
        // shown.
        assertTrue(app.prefs().getBoolean("IS_BS_FREE_TRAIL_ACTIVE"))
    }

    @Test
    fun anExpiredBasicScienceTrialOnlyOffersThePlans() {
        DashboardUser.logIn(app, "BS", plan = false)
        // A last argument of -1 gives a trial that is already over. The home then hides its
        // content layout and leaves only the subscribe button.
        app.server.grantSubscription(DashboardUser.PHONE, "BS", 6, -1)
        val activity = app.launchToDashboard()
        app.waitForRequests("GET subscription/api/v1/subs/get")
        assertFalse(activity.findViewById<View>(R.id.content_layout)!!.isShown)
        val upgrade = activity.findViewById<View>(R.id.btnSubscribeNow)!!
        assertTrue(upgrade.isShown)
        upgrade.performClick()
        // Gives the navigation that the click starts 300 ms of idle time before the child graph's
        // destination is read.
        app.idle(300)
        assertEquals(R.id.subscriptionDetailsFragment, app.childNav().currentDestination!!.id)
    }

    @Test
    fun aTestPrepUserWithoutAPlanIsSentToThePlans() {
        DashboardUser.logIn(app, "TP", plan = false)
        app.launchToDashboard()
        app.waitForRequests("GET subscription/api/v1/subs/get")
        // No plan is granted here, so the home moves to the get-started screen by itself.
        // waitUntil polls because that move only follows the subscription reply.
        app.waitUntil { app.childNav().currentDestination!!.id == R.id.getStartedWithSubscriptionFragment }
    }
}
