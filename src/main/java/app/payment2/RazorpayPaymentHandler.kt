/*
 * Opens a Razorpay Checkout payment for a PaymentRequestModel. j0 must run first: it stores the
 * activity and callback and creates the Checkout with the app logo. Q0 then sets the key, builds
 * the options JSON and opens checkout on the stored activity.
 */
package app.payment2

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.internal.measurement.l3_2
import com.zentatra.medace.R
import com.razorpay.Checkout
import crashreporting.CrashReporter
import org.json.JSONObject
import payment.PaymentRequestModel
import paymentflow.PaymentSDKCallbackImpl
import paymentsdk.PaymentSDKCallBack

class RazorpayPaymentHandler : l3_2() {

    private lateinit var mPaymentSDKCallBack: PaymentSDKCallBack
    private var checkout: Checkout? = null
    private lateinit var mActivity: Activity

    override fun j0(activity: FragmentActivity, paymentSDKCallback: PaymentSDKCallBack) {
        this.mActivity = activity
        this.mPaymentSDKCallBack = paymentSDKCallback
        checkout = Checkout().apply {
            setImage(R.drawable.medace_logo)
        }
    }

    override fun X0() {}

    override fun Q0(request: PaymentRequestModel) {
        val productId = request.productId
        // If j0 never ran, checkout is null and Q0 does nothing, with no error reported.
        checkout?.setKeyID(request.apiKey)

        checkout?.run {
            try {
                val options = JSONObject()
                options.put("name", request.name)
                // A null description is sent as an empty string. The product id is sent as
                // order_id both at the top level and inside prefill.
                options.put("description", request.paymentDescription ?: "")
                options.put("currency", request.currency)
                options.put("amount", request.amount)
                options.put("send_sms_hash", true)
                options.put("order_id", productId)
                val preFill = JSONObject()
                preFill.put("email", request.email)
                preFill.put("contact", request.contact)
                preFill.put("order_id", productId)

                options.put("prefill", preFill)

                checkout?.open(mActivity, options)

            } catch (e: Exception) {
                // Any exception from building the options or opening checkout is recorded first.
                // Then the callback is cast to PaymentSDKCallbackImpl and forguard is called on
                // its host.
                CrashReporter.instance.recordException(e)
                (mPaymentSDKCallBack as PaymentSDKCallbackImpl).host.forguard()
            }
        }

    }
}
