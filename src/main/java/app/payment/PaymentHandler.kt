package app.payment

import androidx.fragment.app.FragmentActivity
import app.account.listener.AccountActionListener
import app.billing.BillingController
import app.payment2.RazorpayPaymentHandler
import callback.PaymentSDKCallback
import com.google.android.gms.internal.measurement.l3_2
import com.zentatra.medace.payment.factory.PaymentType
import payment.PaymentRequestModel
import payment.PaymentResult

/**
 * Picks the payment provider for [type] (Play Billing for INAPP, Razorpay checkout for RAZORPAY),
 * hands it the activity and itself as callback, and turns the provider's reports into the
 * screen's account callbacks. Whether a purchase grants anything is decided by the server when
 * the screen verifies the reported purchase.
 */
class PaymentHandler(
    val type: PaymentType,
    val activity: FragmentActivity,
    val paymentCallback: AccountActionListener
) : PaymentSDKCallback {

    val provider: l3_2 = when (type) {
        PaymentType.INAPP -> BillingController()
        PaymentType.RAZORPAY -> RazorpayPaymentHandler()
    }

    /**
     * Receives the provider's reports and forwards each to the screen.
     */
    val listener = PaymentListener()

    /**
     * The Razorpay handler reaches the listener under this name.
     */
    val host: PaymentListener
        get() = listener

    /**
     * Starts work on the provider; payment and processor are the same starter under the names
     * the screens use.
     */
    val paymentProvider = PaymentStarter()
    val payment: PaymentStarter
        get() = paymentProvider
    val processor: PaymentStarter
        get() = paymentProvider

    init {
        provider.j0(activity, this)
    }

    inner class PaymentStarter {
        /**
         * Looks for earlier purchases that were never acknowledged, so they can be claimed again.
         */
        fun initialize() {
            provider.X0()
        }

        fun open(request: PaymentRequestModel) {
            provider.Q0(request)
        }

        fun startPayment(request: PaymentRequestModel) {
            provider.Q0(request)
        }
    }

    inner class PaymentListener {
        /**
         * The purchase went through: the screen verifies it with the server.
         */
        fun onPaymentSuccess(result: PaymentResult) {
            paymentCallback.onAccountAdded(result)
        }

        /**
         * The purchase waits for the store (for example a slow payment method).
         */
        fun onPaymentPending(result: PaymentResult) {
            paymentCallback.onAccountRemoved(result)
        }

        /**
         * An earlier, unacknowledged purchase was found while querying the store.
         */
        fun onPaymentCompleted(result: PaymentResult) {
            paymentCallback.onAccountUpdated(result)
        }

        fun onPaymentCancelled() {
            paymentCallback.onAccountRefresh()
        }

        fun onPaymentFailed() {
            paymentCallback.onAccountReset()
        }

        fun onBillingDisconnected() {
            paymentCallback.onAccountCleared()
        }

        /**
         * The checkout could not be opened; reported as a failed payment.
         */
        fun forguard() {
            onPaymentFailed()
        }
    }
}
