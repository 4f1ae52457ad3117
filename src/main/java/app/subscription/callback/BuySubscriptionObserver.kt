/*
 * Handles values the buy-subscription fragment observes, with kind choosing the callback. Kinds 0
 * and 1 open the checkout-options destination, and kind 2 starts payment for the chosen payment
 * type. Kind 3 shows the final amount, and any other kind reacts to a one-shot payment result.
 * Payment starts only if the view model already has an order id. Razorpay goes through the view
 * model's createOrderRequest, while in-app payment starts directly through a PaymentHandler.
 */
package app.subscription.callback

import api.OnceValue
import api2.AppUtils
import app.binding.BuySubscriptionBinding
import app.payment.PaymentHandler
import com.zentatra.medace.R
import com.zentatra.medace.api.brilerel.BrileRelUserEventRequest
import com.zentatra.medace.api.subscription.razorpayorder.RazorPayCreateOrderRequest
import com.zentatra.medace.payment.factory.PaymentType
import com.zentatra.medace.ui.subscription.buysubscription.BuySubscriptionFragment
import helpers.UiHelpers
import nav.NavDirectionAction
import navigation.NavigationHelpers
import payment.PaymentResult

class BuySubscriptionObserver(
    @JvmField val fragment: BuySubscriptionFragment,
    // Selects which of the fragment's callbacks this instance runs.
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * The success flag is not read; both kinds navigate to the same destination whatever it holds.
     */
    fun invoke(success: Boolean) {
        when (kind) {
            0 -> NavigationHelpers.navigate(fragment, NavDirectionAction(R.id.open_check_out_options))
            else -> NavigationHelpers.navigate(fragment, NavDirectionAction(R.id.open_check_out_options))
        }
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> invoke(value as Boolean)
            1 -> invoke(value as Boolean)
            2 -> {
                val paymentType = value as PaymentType
                // Payment types are matched by constant name; any type other than these two does
                // nothing.
                if (paymentType.name == "RAZORPAY") {
                    val orderId = fragment.buySubscriptionViewModel.orderId
                    if (orderId != null) {
                        val viewModel = fragment.buySubscriptionViewModel
                        // A missing coupon code is sent as an empty string, not null.
                        val couponCode = fragment.buySubscriptionViewModel.couponCode.value as String?
                        viewModel.createOrderRequest.value = RazorPayCreateOrderRequest(orderId, couponCode ?: "")
                    }
                } else if (paymentType.name == "INAPP") {
                    val orderId = fragment.buySubscriptionViewModel.orderId
                    if (orderId != null) {
                        val activity = fragment.requireActivity()
                        val paymentHandler = PaymentHandler(PaymentType.INAPP, activity, fragment)
                        val viewModel = fragment.buySubscriptionViewModel
                        // The amount is the view model's status value, falling back to 0 when
                        // unset, and is requested in INR.
                        val amount = fragment.buySubscriptionViewModel.status.value
                        val paymentRequest = viewModel.buildPaymentRequest(amount ?: 0, "INR", orderId, null, "")
                        paymentHandler.processor.startPayment(paymentRequest)
                    }
                }
            }
            3 -> {
                val charge = value as Int?
                val binding = fragment.binding as BuySubscriptionBinding
                // A null charge throws here; for example, 1500 is formatted by
                // AppUtils.formatNumber and placed into the rupee_amount string.
                binding.tvFinalAmountToPay.text = fragment.getString(R.string.rupee_amount, AppUtils.formatNumber(charge!!))
            }
            else -> {
                val event = value as OnceValue<*>?
                if (event != null) {
                    // The result is taken through getContentIfNotHandled, and a null from it skips
                    // all handling.
                    val result = event.getContentIfNotHandled() as PaymentResult?
                    if (result != null) {
                        if (result.status == "failure") {
                            val statusCode = result.statusCode
                            // A failure whose statusCode is 0 is ignored; a null or any other code
                            // is reported to the fragment as a payment failure.
                            if (statusCode == null || statusCode != 0) {
                                fragment.onPaymentFailure()
                            }
                        } else {
                            // Any status other than "failure" counts as success: a processing
                            // message is shown, a PAYMENT_PAGE_VISITED event is posted, and
                            // PaymentVerificationTask is launched in the fragment's lifecycle
                            // scope.
                            fragment.showProcessingMessage(fragment.getString(R.string.payment_processing_alert))
                            val viewModel = fragment.buySubscriptionViewModel
                            viewModel.userEventRequest.value = BrileRelUserEventRequest("PAYMENT_PAGE_VISITED")
                            UiHelpers.lifecycleScopeOf(fragment).launchTask(PaymentVerificationTask(fragment, result, null))
                        }
                    }
                }
            }
        }
        // Every kind returns Unit, so callers get no value back.
        return Unit
    }
}
