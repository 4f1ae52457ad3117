/*
 * Tests where the next button of the payment result screen leads, for a TP user without a plan.
 * pay goes from the plans to the Razorpay checkout with a payment id supplied per order and
 * returns the result text. After a success the button must open the TP dashboard and store TP as
 * the chosen product; after a failure it must return to the purchase screen and stay there.
 */
package com.zentatra.medace.subscription

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.razorpay.Checkout
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.textsOnceShown
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Job: the payment result screen and where it leads. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class PaymentResultTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
        DashboardUser.logIn(app, "TP", plan = false)
    }

    @After
    fun tearDown() = app.stop()

    /** Buys the first test-prep plan through the Razorpay checkout; [paymentId] answers for the order. */
    private fun pay(paymentId: (String) -> String): String {
        val buy = app.buy(app.openTestPrepPlans())
        // The options of the next checkout carry the order id, which the lambda turns into the
        // payment id the checkout reports.
        Checkout.answerNextWith { paymentId(it.getString("order_id")) }
        buy.binding.btnPay.performClick()
        app.awaitScreen(R.id.checkOutOptionsAlertBottomSheet)
        app.tapInSheet("Continue")
        return app.paymentResult()
    }

    /**
     * Flattens the whole fragment tree, each parent before its children, because the dashboard
     * sits inside nested hosts.
     */
    private fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    @Test
    fun afterAPaidPlanStartLearningOpensTheHomeOfThePlan() {
        // The server's payOrder supplies the payment id for the order, so verification can match
        // it.
        assertEquals("Payment success", pay { app.server.payOrder(it) })
        val activity = app.controller!!.get()
        activity.findViewById<View>(R.id.btnNext)!!.performClick()
        app.waitUntil { allFragments(activity.supportFragmentManager).any { it is TPDashBoardFragment && it.isResumed } }
        val texts = app.textsOnceShown(app.context.getString(R.string.faculty_connect))
        // The faculty_connect text is shown and the neet_pg_next text is not, which marks the home
        // as the test-prep one.
        assertFalse(texts.contains(app.context.getString(R.string.neet_pg_next)))
        assertEquals("TP", app.prefs().getString("PRODUCT_CHOOSEN", ""))
    }

    @Test
    fun aFailedPaymentOffersToTryAgainOnThePurchaseScreen() {
        assertEquals("Payment failed", pay { "pay-not-made" })
        app.controller!!.get().findViewById<View>(R.id.btnNext)!!.performClick()
        app.awaitScreen(R.id.buySubscriptionFragment)
        // A second of idling lets any late navigation happen before the test checks that the
        // screen stayed.
        app.idle(1_000)
        assertEquals(R.id.buySubscriptionFragment, app.childNav().currentDestination!!.id)
    }
}
