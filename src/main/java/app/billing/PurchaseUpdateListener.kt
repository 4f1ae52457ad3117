/*
 * Handles the three billing responses that follow a connection: product details, queried purchases
 * and purchase updates. A details response builds billing flow parameters for the first product
 * and launches the purchase flow on the controller's activity; the outcome comes back through
 * onPurchasesUpdated. Both purchase paths parse the purchase's original JSON with Gson into
 * GooglePlayPurchase, build a PaymentResult with source "GOOGLE" and report it to the
 * PaymentHandler listener. Every path except the details response ends the controller's
 * connection.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.zentatra.medace.api.subscription.google.play.GooglePlayPurchase
import app.payment.PaymentHandler
import payment.PaymentResult
import android.util.Log
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams as a_2
import com.android.billingclient.api.BillingFlowParams as g_2
import com.android.billingclient.api.BillingResult as k_2
import com.android.billingclient.api.ProductDetails as o_2
import com.android.billingclient.api.PurchasesResponseListener as p_2
import com.android.billingclient.api.ProductDetailsResponseListener as q_2
import com.android.billingclient.api.PurchasesUpdatedListener as r_2

/***
 * Listener for the billing client
 * The product details response starts the purchase flow,
 * the purchase query and purchase update responses are reported to the payment callback
 */
class PurchaseUpdateListener(val controller: BillingController) : q_2, p_2, r_2 {

    override fun onProductDetailsResponse(result: k_2, productDetails: MutableList<o_2>) {

        // The builder collects the token inside the apply block; an empty builder means no
        // subscription offer exists.
        val offerToken = StringBuilder()
        val productDetailsParamsList = listOf(
            a_2.newBuilder().apply {
                // Only the first product detail is used, which matches the single product that
                // BillingSetupListener requests.
                val productDetail = productDetails[0]
                setProductDetails(productDetail)
                offerToken.append(productDetail.subscriptionOfferDetails?.get(0)?.offerToken.orEmpty())
                // A one-time product has no subscription offer: its details carry the offer.
                if (offerToken.isNotEmpty()) setOfferToken(offerToken.toString())
            }.build()
        )

        // Set the flow.
        val billingFlowParams = g_2.newBuilder()
            .apply {
                setProductDetailsParamsList(ArrayList(productDetailsParamsList))
            }.build()

        //start purchase flow
        controller.billingClient
            .launchBillingFlow(controller.mActivity, billingFlowParams)
    }

    /***
     * Callback for the queried in-app purchases
     * Reports the first purchase that is completed but not acknowledged yet
     */
    override fun onQueryPurchasesResponse(
        result: k_2,
        purchases: MutableList<Purchase>
    ) {
        // Picks the first purchase that is neither acknowledged nor pending. For example, with
        // [acknowledged, pending, purchased and unacknowledged] the third is reported. If none
        // match, the method only ends the connection.
        val purchase = purchases.firstOrNull { purchase ->
            !purchase.isAcknowledged && purchase.purchaseState != Purchase.PurchaseState.PENDING
        }
        if (null != purchase)
            // A non-OK response code also skips the report, though the connection is still ended
            // below.
            if (result.responseCode == BillingClient.BillingResponseCode.OK && purchase != null) {

                val purchaseToken = purchase.purchaseToken
                var purchaseTimeMillis: Long? = null
                var price: String = ""
                var productId: String = ""
                // Parse failures are only logged and the report still goes out, with
                // purchaseTimeMillis null and price and productId left empty or partly filled.
                try {
                    val gson = com.google.gson.Gson()
                    val syncPurchase =
                        gson.fromJson(purchase.originalJson, GooglePlayPurchase::class.java) as GooglePlayPurchase
                    purchaseTimeMillis = syncPurchase.purchaseTime
                    try {
                        // The order ID is stored in price and becomes googlePlayOrderId in the
                        // result.
                        price = syncPurchase.orderId
                        productId = syncPurchase.productId
                    } catch (ex: Exception) {
                        Log.e("Billing", "purchase not readable", ex)

                    }
                } catch (ex: Exception) {
                    Log.e("Billing", "purchase not readable", ex)
                }

                val obj = PaymentResult(
                    googlePlaySyncTime = purchaseTimeMillis, googlePlayToken = purchaseToken, googlePlayOrderId = price, productId = productId,
                    source = "GOOGLE"
                )
                (controller.mPaymentSDKCallBack as PaymentHandler).listener.onPaymentCompleted(obj)
            }
        controller.endConnection()
    }

    /**
     * Callback which will send back transaction response.
     */
    override fun onPurchasesUpdated(
        result: k_2,
        purchases: List<Purchase>?
    ) {

        // An OK result with a non-null list reports and returns. An OK result with null purchases,
        // and any code other than user cancelled or already owned, falls through to
        // onPaymentFailed below.
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    purchases[0].purchaseToken
                    // find the purchase of the requested product

                    val httpPurchase = purchases.firstOrNull { purchase ->
                        purchase?.products?.firstOrNull { it == controller.productId } != null
                    }

                    // Token, time and order ID come from the first purchase in the list, while the
                    // state comes from the purchase that contains the requested productId; when
                    // the list holds several purchases these can differ.
                    val purchase = purchases.firstOrNull()
                    val purchaseToken = purchase?.purchaseToken ?: ""
                    var purchaseTimeMillis: Long? = null
                    var price: String = ""

                    // Unlike the query path, a parse failure here reports onPaymentFailed and ends
                    // the connection before any success or pending report.
                    try {
                        val gson = com.google.gson.Gson()
                        val syncPurchase =
                            gson.fromJson(purchases.firstOrNull()?.originalJson, GooglePlayPurchase::class.java) as GooglePlayPurchase
                        purchaseTimeMillis = syncPurchase.purchaseTime
                        price = syncPurchase.orderId

                    } catch (e: Exception) {
                        Log.e("Billing", "purchase not readable", e)

                        (controller.mPaymentSDKCallBack as PaymentHandler).listener.onPaymentFailed()
                        controller.endConnection()
                        return
                    }

                    // The product ID comes from the controller's request, not from the parsed
                    // purchase.
                    var productId = controller.productId
                    val obj = PaymentResult(
                        googlePlaySyncTime = purchaseTimeMillis, googlePlayToken = purchaseToken, googlePlayOrderId = price, productId = productId,
                        source = "GOOGLE"
                    )

                    // Any state other than PENDING counts as PURCHASED. If no purchase contains
                    // the requested productId, state is null and neither branch runs, so the
                    // connection ends without a report.
                    val state = httpPurchase?.let {
                        when (it.purchaseState) {
                            Purchase.PurchaseState.PENDING -> Purchase.PurchaseState.PENDING
                            else -> Purchase.PurchaseState.PURCHASED
                        }
                    }
                    when (state) {
                        Purchase.PurchaseState.PENDING -> {
                            (controller.mPaymentSDKCallBack as PaymentHandler).listener.onPaymentPending(obj)

                        }
                        Purchase.PurchaseState.PURCHASED -> {
                            (controller.mPaymentSDKCallBack as PaymentHandler).listener.onPaymentSuccess(obj)
                        }
                    }
                    controller.endConnection()
                    return
                }
            }
            // An already owned item is reported as a cancellation, the same as the user backing
            // out.
            BillingClient.BillingResponseCode.USER_CANCELED, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                (controller.mPaymentSDKCallBack as PaymentHandler).listener.onPaymentCancelled()
                controller.endConnection()
                return
            }
        }
        (controller.mPaymentSDKCallBack as PaymentHandler).listener.onPaymentFailed()

        controller.endConnection()
    }

}
