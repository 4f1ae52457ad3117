/*
 * Runs one of the subscription view model's repository requests on the value it is given, with
 * kind choosing which, so one class can serve as several (Any?) -> Any? callbacks. Kinds 0 and 3,
 * and any kind the when does not list, build a remote call from the repository's remote source and
 * headers. That call is wrapped by FlowBuilder and tagged by FlowOps.transform with a
 * StudyPlanActions constant. Kinds 1 and 5 pass the value straight to a repository method, and
 * kinds 2 and 4 go through fetchPlans. Each branch casts the value to its own request type, so a
 * value of the wrong type throws ClassCastException.
 */
package app.subscription.callback

import actions.StudyPlanActions
import androidx.lifecycle.LiveData as u0_2
import builders.FlowBuilder
import com.zentatra.medace.api.brilerel.BrileRelUserEventRequest
import com.zentatra.medace.api.subscription.applycoupon.ApplyCouponRequest
import com.zentatra.medace.api.subscription.razorpayorder.RazorPayCreateOrderRequest
import com.zentatra.medace.api.subscription.verify.entitlement.inapp.VerifyEntitlementRequest
import com.zentatra.medace.api.subscription.verify.entitlement.razorpay.VerifyOrderRequest
import com.zentatra.medace.ui.subscription.buysubscription.BuySubscriptionViewModel
import flows.FlowOps
import remote.ApplyCouponCall
import remote.CreateOrderCall
import remote.VerifyOrderCall

class BuySubscriptionActionHandler(
    @JvmField val viewModel: BuySubscriptionViewModel,
    // Selects which of the view model's request handlers this instance runs.
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Only kind 2 reads packageId, and it must then be non-null; every other kind, including 4,
     * ignores it and requests the program instead.
     */
    fun fetchPlans(packageId: String?): u0_2<*> {
        return when (kind) {
            2 -> {
                val repository = viewModel.subscriptionRepository
                repository.getPlan(packageId!!)
            }
            else -> viewModel.subscriptionRepository.getProgram()
        }
    }

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // A null value fails here with NullPointerException before any request is built;
                // branches 1, 3 and 5 and the fallback fail the same way.
                val coupon = (value as ApplyCouponRequest?)!!
                val repository = viewModel.subscriptionRepository
                // Headers are read from the provider on every call, not cached, so each request
                // carries what the provider returns at that moment.
                val headers = repository.headerProvider.headers()
                val remoteSource = repository.remoteSource
                FlowOps.transform(FlowBuilder.build(ApplyCouponCall(remoteSource, headers, coupon, null)), StudyPlanActions.APPLY_COUPON)
            }
            1 -> {
                val userEvent = (value as BrileRelUserEventRequest?)!!
                viewModel.brileRelRepository.sendUserEvent(userEvent)
            }
            // Kinds 2 and 4 share fetchPlans, which switches on kind again, so a String sent to
            // kind 4 is dropped.
            2 -> fetchPlans(value as String?)
            3 -> {
                val order = (value as RazorPayCreateOrderRequest?)!!
                val repository = viewModel.subscriptionRepository
                val headers = repository.headerProvider.headers()
                val remoteSource = repository.remoteSource
                FlowOps.transform(FlowBuilder.build(CreateOrderCall(remoteSource, headers, order, null)), StudyPlanActions.CREATE_ORDER)
            }
            4 -> fetchPlans(value as String?)
            5 -> {
                val request = (value as VerifyEntitlementRequest?)!!
                viewModel.subscriptionRepository.verifyEntitlement(request)
            }
            else -> {
                val verify = (value as VerifyOrderRequest?)!!
                val repository = viewModel.subscriptionRepository
                val headers = repository.headerProvider.headers()
                val remoteSource = repository.remoteSource
                FlowOps.transform(FlowBuilder.build(VerifyOrderCall(remoteSource, headers, verify, null)), StudyPlanActions.VERIFY_ORDER)
            }
        }
    }
}
