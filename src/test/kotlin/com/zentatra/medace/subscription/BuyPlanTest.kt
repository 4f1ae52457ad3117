/*
 * Tests buying the test-prep plan from its purchase screen as a TP user who is logged in without a
 * plan. Each case opens the plans, reaches the buy screen and follows one path: coupons that
 * change or keep the pay amount; the Razorpay checkout with a payment, without one, or with an id
 * the server cannot verify; and Google Play for a user who already holds a BS plan. Outcomes are
 * read from the result screen and from the server's request log, lead events and granted plans, so
 * a failed path must leave plansOf unchanged.
 */
package com.zentatra.medace.subscription

import com.razorpay.Checkout
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.DashboardUser.PHONE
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
import org.robolectric.shadows.ShadowToast

/** Job: buying a plan (coupon, checkout choice, payment, server verification) and its rules. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class BuyPlanTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
        // Every case starts logged in as TP with plan = false, so plansOf is empty unless a case
        // grants a plan.
        DashboardUser.logIn(app, "TP", plan = false)
    }

    @After
    fun tearDown() = app.stop()

    /**
     * The pay button's label carries the amount to be charged.
     */
    private fun payAmount(buy: com.zentatra.medace.ui.subscription.buysubscription.BuySubscriptionFragment) = buy.binding.btnPay.text.toString()

    @Test
    fun aCouponLowersThePriceAndAPaidRazorpayCheckoutBuysThePlan() {
        val buy = app.buy(app.openTestPrepPlans())
        app.applyCoupon(buy, "WELCOME10")
        assertEquals("Pay amount 8,999", payAmount(buy))
        val charged = app.payThroughRazorpay(buy)
        assertEquals("Payment success", app.paymentResult())
        // The checkout charges in hundredths: 8,999 × 100 = 899900.
        assertEquals(899900, charged)
        assertTrue(app.server.requests().containsAll(listOf("POST subscription/api/v1/order/create", "POST subscription/api/v1/order/verify")))
        assertEquals(listOf("TP"), app.server.plansOf(PHONE))
    }

    @Test
    fun unknownAndExpiredCouponsAreRefusedWithTheServersMessage() {
        val buy = app.buy(app.openTestPrepPlans())
        app.applyCoupon(buy, "FREE100")
        // Each refused coupon shows the server's own message as a toast, and the price is still
        // 9,999 after both.
        assertEquals("This coupon is not valid for the chosen plan.", ShadowToast.getTextOfLatestToast())
        app.applyCoupon(buy, "NEWYEAR20")
        assertEquals("This coupon has expired.", ShadowToast.getTextOfLatestToast())
        assertEquals("Pay amount 9,999", payAmount(buy))
    }

    @Test
    fun aCheckoutThatTakesNoPaymentGrantsNothing() {
        val buy = app.buy(app.openTestPrepPlans())
        buy.binding.btnPay.performClick()
        // Without a plan of another program, the checkout goes through the alert sheet, whose
        // Continue starts the Razorpay checkout.
        app.awaitScreen(R.id.checkOutOptionsAlertBottomSheet)
        app.tapInSheet("Continue")
        // With no answer queued on Checkout, the checkout takes no payment; the test waits for the
        // PAYMENT_FAILED lead event before checking that nothing was verified or granted.
        app.waitUntil { "PAYMENT_FAILED" in app.server.leadEvents(PHONE) }
        app.awaitScreen(R.id.buySubscriptionFragment)
        assertFalse("POST subscription/api/v1/order/verify" in app.server.requests())
        assertTrue(app.server.plansOf(PHONE).isEmpty())
    }

    @Test
    fun aPaymentTheServerCannotVerifyEndsOnTheFailureScreen() {
        val buy = app.buy(app.openTestPrepPlans())
        // The next checkout reports a payment id the server has no record of, so verification runs
        // and fails.
        Checkout.answerNextWith { "pay-not-made" }
        buy.binding.btnPay.performClick()
        app.awaitScreen(R.id.checkOutOptionsAlertBottomSheet)
        app.tapInSheet("Continue")
        assertEquals("Payment failed", app.paymentResult())
        app.waitForRequests("POST subscription/api/v1/order/verify")
        assertTrue(app.server.plansOf(PHONE).isEmpty())
    }

    @Test
    @Config(shadows = [ShadowPlayStore::class])
    fun aSubscriberOfOneProgramBuysAnotherThroughGooglePlay() {
        // Holding a BS plan makes the buy screen offer the choice sheet with Google Play instead
        // of the alert sheet.
        app.server.grantSubscription(PHONE, "BS", 2, 30)
        val buy = app.buy(app.openTestPrepPlans())
        // The Play store shadow must have its product and the server-issued purchase token before
        // the tap that starts the Play flow.
        ShadowPlayStore.sku = "tp_12_months"
        ShadowPlayStore.purchaseToken = app.server.playPurchase("tp_12_months")
        buy.binding.btnPay.performClick()
        app.awaitScreen(R.id.checkOutOptionsBottomSheet)
        app.tapInSheet(app.context.getString(R.string.google_play))
        assertEquals("Payment success", app.paymentResult())
        assertTrue("PROCEED_TO_PAY_PAGE" in app.server.leadEvents(PHONE))
        assertTrue("POST subscription/api/v1/subs/verifyNClaimEntitlement" in app.server.requests())
        // The new plan is added beside the BS plan, in that order.
        assertEquals(listOf("BS", "TP"), app.server.plansOf(PHONE))
    }

    @Test
    fun googlePlayAfterAnUnpaidCheckoutDoesNotCrashAndGrantsNothing() {
        app.server.grantSubscription(PHONE, "BS", 2, 30)
        val buy = app.buy(app.openTestPrepPlans())
        buy.binding.btnPay.performClick()
        app.awaitScreen(R.id.checkOutOptionsBottomSheet)
        // Picks the app's own checkout, which takes no payment in this case.
        app.tapInSheet(app.context.getString(R.string.app_name))
        app.waitUntil { "PAYMENT_FAILED" in app.server.leadEvents(PHONE) }
        app.awaitScreen(R.id.buySubscriptionFragment)
        buy.binding.btnPay.performClick()
        app.awaitScreen(R.id.checkOutOptionsBottomSheet)
        app.tapInSheet(app.context.getString(R.string.google_play))
        // Two PROCEED_TO_PAY_PAGE events show that the Google Play attempt began after the failed
        // one; no Play store shadow is configured in this case.
        app.waitUntil { app.server.leadEvents(PHONE).count { it == "PROCEED_TO_PAY_PAGE" } == 2 }
        app.awaitScreen(R.id.buySubscriptionFragment)
        // Only the BS plan remains, so neither attempt granted TP.
        assertEquals(listOf("BS"), app.server.plansOf(PHONE))
    }
}
