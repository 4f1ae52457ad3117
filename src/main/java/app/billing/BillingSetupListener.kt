/*
 * Handles the billing connection that BillingController starts. On a successful setup it queries
 * existing INAPP purchases when the controller's needsPurchaseQuery flag is set; otherwise it
 * requests details for the controller's productId. Both results go to a new
 * PurchaseUpdateListener. A disconnect notifies the PaymentHandler listener and ends the
 * connection.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import app.payment.PaymentHandler
import com.android.billingclient.api.BillingClientStateListener as f_2
import com.android.billingclient.api.BillingResult as k_2
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/***
 *If the connection is set up, either query the existing in-app purchases
 * OR fetch the details of the product by passing product ID
 */
class BillingSetupListener(val controller: BillingController): f_2 {
    /**
     * The controller's callback is assumed to be a PaymentHandler; any other type makes the cast
     * throw.
     */
    override fun onBillingServiceDisconnected() {
        (controller.mPaymentSDKCallBack as PaymentHandler).listener.onBillingDisconnected()
        controller.endConnection()
    }

    override fun onBillingSetupFinished(result: k_2) {
        // Any other response code is ignored, so a failed setup sends no callback to the payment
        // listener.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            if (controller.needsPurchaseQuery) {
                // Clearing the flag first means the next setup goes back to a product details
                // request unless X0 sets the flag again.
                controller.needsPurchaseQuery = false

                val queryParams =
                    QueryPurchasesParams.newBuilder()
                        .apply {
                            setProductType(BillingClient.ProductType.INAPP)
                        }
                controller.billingClient.queryPurchasesAsync(
                    queryParams.build(),
                    PurchaseUpdateListener(controller)
                )
            } else
            {
                // Only the controller's single product is requested, as a one-time in-app item.
                val products = arrayListOf(
                    QueryProductDetailsParams.Product.newBuilder().apply {
                        setProductId(controller.productId)
                        setProductType(BillingClient.ProductType.INAPP)
                    }.build()
                )
                val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .apply {
                        setProductList(products)
                    }

                // Query the product details; the response starts the purchase flow
                controller.billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams.build(),
                    PurchaseUpdateListener(controller)
                )
            }
        }
    }

}
