package com.zentatra.medace.subscription

import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.textsOnceShown
import com.zentatra.medace.dashboard.viewWithText
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/** Job: a program's plan page (content, plans, students' feedback, FAQs) and a call-back request. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class PlanDetailsTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun thePlanPageShowsTheProgramAndItsPlansAndSendsACallBackRequest() {
        DashboardUser.logIn(app, "TP", plan = false)
        val details = app.openTestPrepPlans()
        // The page's content and its students' feedback come from these two calls, so texts read
        // before both are served could miss them.
        app.waitForRequests("GET subscription/api/v1/subs/info", "GET subscription/api/v1/subs/info/appFeedback")
        // The FAQ question is the text awaited, so the texts are read only once the FAQ section
        // has been drawn.
        val texts = app.textsOnceShown("Can I use the plan on two phones?")
        assertTrue(texts.containsAll(listOf("Everything you need for the entrance exam in one plan.", "Grand tests", "Popular", "INR 9999",
            "The dissection videos made the practical exam easy.", "Can I use the plan on two phones?")))
        details.binding.getACallBack.performClick()
        // Idling lets the call-back dialog open; otherwise getLatestDialog could return no dialog
        // or an older one.
        app.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_request_a_call)!!.performClick()
        app.waitForRequests("POST subscription/api/v1/subs/info/callback")
        assertNotNull(app.viewWithText(app.context.getString(R.string.thank_you)))
    }

    @Test
    fun theSecondPlansTabBuysTheSecondPlan() {
        DashboardUser.logIn(app, "TP", plan = false)
        val details = app.openTestPrepPlans()
        // The tabs are built from the plans the server returns, so tab 1 does not exist until both
        // are there.
        app.waitUntil { details.binding.tabPlan.tabCount == 2 }
        // Tab 0 is clicked first so that the click on tab 1 is a real change of selection.
        details.binding.tabPlan.getTabAt(0)!!.view.performClick()
        details.binding.tabPlan.getTabAt(1)!!.view.performClick()
        val buy = app.buy(details)
        val charged = app.payThroughRazorpay(buy)
        assertEquals("Payment success", app.paymentResult())
        // Razorpay takes amounts in the smallest currency unit: the INR 9999 plan is 9999 × 100 =
        // 999900 paise.
        assertEquals(999900, charged)
    }
}
