package com.zentatra.medace.subscription

import com.zentatra.medace.R
import com.zentatra.medace.login.LoginFlow
import com.zentatra.medace.login.PHONE
import com.zentatra.medace.login.ShadowFirebaseMessaging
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

/** Job: the plans landing a user without a plan gets after login. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp", shadows = [ShadowFirebaseMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class PlansLandingTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
        app.server.addUser(PHONE, "Asha Rao", "asha@example.com")
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun afterLoginWithoutAPlanTheProgramsAndFeaturesLeadToAProgramsPlans() {
        val flow = LoginFlow(app)
        // logIn returns the destination it ended on, and a user without a plan ends on the
        // subscription landing.
        assertEquals(R.id.getStartedWithSubscriptionFragment, flow.logIn())
        val landing = flow.topFragment() as com.zentatra.medace.ui.subscription.subscriptiongetstarted.GetStartedWithSubscriptionFragment
        // "Question banks" is awaited as a sign that the landing has filled in its content; the
        // text check below would fail on a half-drawn screen.
        flow.await { AppHarness.visibleTexts(flow.activity).contains("Question banks") }
        val texts = AppHarness.visibleTexts(flow.activity)
        assertTrue(texts.containsAll(listOf("NEET PG / NExT", "Basic Sciences", "Video lectures", "Live classes", "Taught by specialists")))
        // Section one is the program whose plans come from plan/BS, as the request asserted below
        // shows.
        landing.binding.sectionOne.innerLayout.performClick()
        flow.waitFor(R.id.subscriptionDetailsFragment)
        flow.await { AppHarness.visibleTexts(flow.activity).contains("INR 6999") }
        assertTrue("GET subscription/api/v1/plan/BS" in app.server.requests())
    }

    @Test
    fun backFromAPlanPageShowsTheLandingWhereTheOtherProgramCanBeChosen() {
        val flow = LoginFlow(app)
        flow.logIn()
        val landing = flow.topFragment() as com.zentatra.medace.ui.subscription.subscriptiongetstarted.GetStartedWithSubscriptionFragment
        landing.binding.sectionOne.innerLayout.performClick()
        flow.waitFor(R.id.subscriptionDetailsFragment)
        // The test waits for the BS fetch before going back; otherwise a request still in flight
        // could land after the back press and spoil the count at the end.
        flow.await { "GET subscription/api/v1/plan/BS" in app.server.requests() }
        flow.activity.onBackPressedDispatcher.onBackPressed()
        flow.waitFor(R.id.getStartedWithSubscriptionFragment)
        // The landing instance captured before navigating away is clicked again, so this relies on
        // the back press bringing back that same fragment.
        landing.binding.sectionTwo.innerLayout.performClick()
        flow.waitFor(R.id.subscriptionDetailsFragment)
        flow.await { "GET subscription/api/v1/plan/TP" in app.server.requests() }
        // Returning to the landing and choosing the other program must not fetch the first
        // program's plans again; the count of BS requests stays at 1.
        assertEquals(1, app.server.requests().count { it == "GET subscription/api/v1/plan/BS" })
    }
}
