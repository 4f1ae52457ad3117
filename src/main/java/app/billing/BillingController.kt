/*
 * Wraps a Play Billing client behind the overridden methods of l3_2. j0 must run first to store
 * the activity and callback and to build the client. After that, Q0 starts the purchase of one
 * product and X0 checks existing purchases. Both connect with the shared BillingSetupListener,
 * which reads productId and needsPurchaseQuery to decide what to query once setup finishes.
 */
package app.billing

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import callback.PaymentSDKCallback
import com.google.android.gms.internal.measurement.l3_2
import payment.PaymentRequestModel
import com.android.billingclient.api.BillingClient as e_2
import com.android.billingclient.api.PendingPurchasesParams

class BillingController : l3_2() {
    lateinit var mPaymentSDKCallBack: PaymentSDKCallback
    lateinit var billingClient: e_2
    lateinit var mActivity: Activity
    lateinit var productId: String

    val billingSetupListener = BillingSetupListener(this)

    override fun Q0(obj:PaymentRequestModel)
    {
        // A null product ID becomes an empty string, which is later sent as the product to query.
        productId = obj.productId?:""
        //Trigger onbillingSetup callback
        billingClient.startConnection(billingSetupListener)
    }
    //When set, the next billing setup queries the existing purchases
    var needsPurchaseQuery = false
    override fun X0()
    {
        billingClient.startConnection(billingSetupListener)
        // The flag is set after startConnection returns and is read only when the setup callback
        // arrives.
        needsPurchaseQuery =true
    }

    fun endConnection()
    {
        billingClient.endConnection()
    }

    //to initialize the billing client
    override fun j0(activity: FragmentActivity,paymentSDKCallback: PaymentSDKCallback) {
        mActivity = activity
        mPaymentSDKCallBack = paymentSDKCallback

        val updateListener = PurchaseUpdateListener(this)

        // Pending purchases are enabled for one-time products, so the update listener can receive
        // a purchase in the PENDING state.
        billingClient =
            e_2.newBuilder(activity).setListener(updateListener).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()

    }

}
