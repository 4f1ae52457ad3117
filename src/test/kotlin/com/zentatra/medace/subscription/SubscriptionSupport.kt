/*
 * Holds shared steps for the subscription tests, each an AppHarness extension that takes the app
 * from the plans landing through a plan page to the purchase screen and a Razorpay payment. Each
 * step performs a click, then waits in awaitScreen until the dashboard's child graph reaches the
 * expected destination with its view created, and returns that fragment for the next step to use.
 * The Compose checkout sheet is tapped through its semantics tree rather than its views.
 * ShadowPlayStore replaces the Google Play billing client with an in-process store; a test sets
 * its companion values before the app starts a purchase.
 */
package com.zentatra.medace.subscription

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ListView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.android.billingclient.api.*
import com.razorpay.Checkout
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.childScreen
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.subscription.buysubscription.BuySubscriptionFragment
import com.zentatra.medace.ui.subscription.subscriptionDetails.SubscriptionDetailsFragment
import com.zentatra.medace.ui.subscription.subscriptionDetails.btnBuyNow
import com.zentatra.medace.ui.subscription.subscriptiongetstarted.GetStartedWithSubscriptionFragment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog

/** Waits until the dashboard's graph shows [destination]. */
fun AppHarness.awaitScreen(destination: Int) {
    // waitUntil signals a timeout with an IllegalStateException from check(). Rethrowing it as an
    // AssertionError names the expected and actual destinations and lists the requests served,
    // which makes a wrong navigation easy to see.
    try {
        // The view check means that callers can use the fragment's binding as soon as this
        // returns.
        waitUntil { childNav().currentDestination?.id == destination && childScreen().view != null }
    } catch (e: IllegalStateException) {
        val res = controller!!.get().resources
        throw AssertionError("not at ${res.getResourceEntryName(destination)} but at " +
            res.getResourceEntryName(childNav().currentDestination!!.id) + "; served " + server.requests())
    }
    // Lets work the new screen started, such as timers or posted calls, run for 300 ms of looper
    // time.
    idle(300)
}

/** A test-prep user without a plan starts the app: the home sends them to the plans landing. */
fun AppHarness.openPlansLanding(): GetStartedWithSubscriptionFragment {
    launchToDashboard()
    awaitScreen(R.id.getStartedWithSubscriptionFragment)
    return childScreen() as GetStartedWithSubscriptionFragment
}

/** From the landing, the test-prep program's plan page. */
fun AppHarness.openTestPrepPlans(): SubscriptionDetailsFragment {
    // Section two of the landing is the test-prep program, whose plans come from plan/TP.
    openPlansLanding().binding.sectionTwo.innerLayout.performClick()
    awaitScreen(R.id.subscriptionDetailsFragment)
    waitForRequests("GET subscription/api/v1/plan/TP")
    return childScreen() as SubscriptionDetailsFragment
}

/** Buy now on the plan page: the purchase screen of the plan shown. */
fun AppHarness.buy(details: SubscriptionDetailsFragment): BuySubscriptionFragment {
    details.binding.layoutPackageDetails.btnBuyNow.performClick()
    awaitScreen(R.id.buySubscriptionFragment)
    return childScreen() as BuySubscriptionFragment
}

/** Types a coupon code and taps Apply; waits for the server's answer. */
fun AppHarness.applyCoupon(buy: BuySubscriptionFragment, code: String) {
    // Requests that were already served are counted first, so the wait below needs a new
    // applyCoupon call. A second coupon in the same test would otherwise pass at once.
    val before = server.requests().count { it == "POST subscription/api/v1/plan/applyCoupon" }
    buy.binding.etApplyCoupon.setText(code)
    buy.binding.tvApplyCouponCode.performClick()
    waitUntil { server.requests().count { it == "POST subscription/api/v1/plan/applyCoupon" } > before }
    idle(300)
}

/** Pay on the purchase screen, Continue in the checkout choices, and a Razorpay checkout that pays: the amount it was asked for. */
fun AppHarness.payThroughRazorpay(buy: BuySubscriptionFragment): Int {
    var charged = 0
    Checkout.answerNextWith { options -> charged = options.getInt("amount"); server.payOrder(options.getString("order_id")) }
    buy.binding.btnPay.performClick()
    awaitScreen(R.id.checkOutOptionsAlertBottomSheet)
    tapInSheet("Continue")
    // charged is set only inside the checkout answer, so it stays 0 if the checkout never opened.
    return charged
}

/** Taps the Compose element showing [text] in the sheet on top (the checkout choices). */
fun AppHarness.tapInSheet(text: String) {
    // Searches the view tree depth-first and returns the first view that hosts Compose content, or
    // null if there is none.
    fun composeRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
    // Returns the first node, in pre-order, whose Text values include one equal to [text].
    fun find(n: SemanticsNode): SemanticsNode? =
        n.takeIf { n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?: n.children.firstNotNullOfOrNull { find(it) }
    waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    // Gives the sheet's Compose content time to compose and lay out before its semantics are read.
    idle(300)
    val root = composeRoot(ShadowDialog.getLatestDialog().window!!.decorView) ?: error("no Compose content in the sheet")
    // The unmerged tree is used so that the text node can be found apart from the clickable parent
    // it would be merged into.
    var node = find(root.semanticsOwner.unmergedRootSemanticsNode) ?: error("no \"$text\" in the sheet")
    // The text is often drawn by a child of the clickable element, so the loop climbs to the
    // nearest ancestor with an OnClick action and fails at the root.
    while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: error("\"$text\" is not clickable")
    // The click action is invoked directly rather than through a touch event.
    node.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** Waits for the payment result screen and answers its title. */
fun AppHarness.paymentResult(): String {
    awaitScreen(R.id.paymentStatusFragment)
    // The status text is read from the activity, which holds the payment status screen.
    return controller!!.get().findViewById<android.widget.TextView>(R.id.tvPaymentStatus)!!.text.toString()
}

/** Picks entry [index] of a dropdown as a tap on its list does. */
fun pick(activity: Activity, dropdown: AutoCompleteTextView, index: Int) {
    // This ListView exists only to serve as the AdapterView argument the click listener expects;
    // it is never shown.
    val list = ListView(activity).apply { adapter = dropdown.adapter }
    // Passing false for filter sets the text without starting a filter and its popup.
    dropdown.setText(dropdown.adapter.getItem(index).toString(), false)
    dropdown.onItemClickListener!!.onItemClick(list, dropdown.adapter.getView(index, null, list), index, index.toLong())
}

/**
 * Google Play on the test device: the billing client the app builds is this store, which connects,
 * finds the product asked for, and reports as bought the purchase a test arranged ([purchaseToken]
 * of [sku], which the backend stand-in issued through playPurchase); it knows no earlier purchases.
 */
@Implements(BillingClient.Builder::class)
class ShadowPlayStore {
    @RealObject
    private lateinit var builder: BillingClient.Builder
    /**
     * Set by setListener; build() throws if the app never set one.
     */
    private var listener: PurchasesUpdatedListener? = null

    @Implementation
    fun setListener(listener: PurchasesUpdatedListener): BillingClient.Builder {
        this.listener = listener
        return builder
    }

    @Implementation
    fun build(): BillingClient = PlayStore(listener!!)

    /**
     * Runs in memory and answers each call the app makes with an OK result.
     */
    private class PlayStore(private val listener: PurchasesUpdatedListener) : BillingClient() {
        // Answers are posted to the main looper, so they arrive later, as they do on a device, and
        // run when the test idles the looper.
        private val main = Handler(Looper.getMainLooper())
        private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

        override fun startConnection(listener: BillingClientStateListener) {
            main.post { listener.onBillingSetupFinished(ok) }
        }

        override fun endConnection() {}

        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
            main.post { listener.onQueryPurchasesResponse(ok, mutableListOf()) }
        }

        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
            // ProductDetails has no public constructor, so it is built through reflection from a
            // JSON description of a one-time product with id [sku].
            val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
                .newInstance("""{"productId":"$sku","type":"inapp","title":"$sku","name":"$sku","oneTimePurchaseOfferDetails":{"offerIdToken":"offer-$sku"}}""")
            main.post { listener.onProductDetailsResponse(ok, mutableListOf(details)) }
        }

        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
            // Each launch reports a new, unacknowledged purchase of [sku] carrying the token the
            // test arranged.
            val purchase = Purchase("""{"orderId":"GPA.0001","packageName":"${activity.packageName}","productId":"$sku",""" +
                """"purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"purchaseToken":"$purchaseToken","quantity":1,"acknowledged":false}""", "")
            main.post { listener.onPurchasesUpdated(ok, listOf(purchase)) }
            return ok
        }

        override fun isReady() = true
        override fun getConnectionState() = BillingClient.ConnectionState.CONNECTED
        override fun isFeatureSupported(feature: String) = ok
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = ok
        override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = ok
        override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = ok
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) = unused()
        override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = unused()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = unused()
        override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = unused()
        override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = unused()
        override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = unused()
        override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = unused()
        override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = unused()
        override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = unused()
        override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = unused()
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = unused()

        // Any billing call that this store does not answer throws here, so a new use of billing by
        // the app shows up as a failure.
        private fun unused(): Nothing = throw UnsupportedOperationException("not used by the app")
    }

    companion object {
        /**
         * These two values are shared by every store built, and a test must set them before the
         * app starts a purchase.
         */
        var sku = ""
        var purchaseToken = ""
    }
}
