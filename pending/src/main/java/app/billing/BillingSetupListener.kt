package app.billing

import android.support.v4.media.session.w_2
import androidx.emoji2.text.t_2
import com.android.billingclient.api.BillingClient
import app.payment.PaymentHandler
import w5.a_2
import w5.f_2
import w5.k_2
import w5.s_2
import w5.u_2

/***
 *If the connection is set up, either query the existing in-app purchases
 * OR fetch the details of the product by passing product ID
 */
class BillingSetupListener(val controller: BillingController): f_2 {
    /**
     * A disconnect is reported and the connection ended; no reconnect is attempted here.
     */
    override fun onBillingServiceDisconnected() {
        (controller.mPaymentSDKCallBack as PaymentHandler).listener.onBillingDisconnected()
        controller.endConnection()
    }

    override fun onBillingSetupFinished(result: k_2) {
        // Any setup result other than OK reports nothing to the payment callback.
        if (result.a == BillingClient.BillingResponseCode.OK) {
            if (controller.needsPurchaseQuery) {
                // Cleared before querying, so the next setup takes the product details path.
                controller.needsPurchaseQuery = false

                val queryParams =
                    t_2(0)
                        .apply {
                            s = BillingClient.ProductType.INAPP
                        }
                controller.billingClient.e(
                    a_2(queryParams),
                    PurchaseUpdateListener(controller)
                )
            } else
            {
                // A single INAPP product. The id is empty if the request had none.
                val products = arrayListOf(
                    s_2(0).apply {
                        a = controller.productId
                        b = BillingClient.ProductType.INAPP
                    }.a()
                )
                val queryProductDetailsParams = w_2(null as an.t_2?)
                    .apply {
                        o(products)
                    }

                // Query the product details; the response starts the purchase flow
                controller.billingClient.d(
                    u_2(queryProductDetailsParams),
                    PurchaseUpdateListener(controller)
                )
            }
        }
    }

}
