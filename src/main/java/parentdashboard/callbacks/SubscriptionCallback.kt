/*
 * Handles the server response for the parent dashboard's subscription calls, with the constructor
 * code choosing how the untyped response is read. A nonzero code reads it as an entitlement
 * verification result. Purchase details and profile fields from prefs go to LeadSquaredEvents.K,
 * the pending subscription state is cleared, and a purchase analytics event is sent. Code 0 reads
 * it as the active subscription list and reports active and trial status for both products. Errors
 * go straight to the base class.
 */
package parentdashboard.callbacks

import com.zentatra.medace.analytics.FragmentViewModels
import api.ErrorHandlingCallback
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.subscription.subscription.ActiveSubscriptionResponse
import com.zentatra.medace.api.subscription.verify.entitlement.inapp.VerifyEntitlementResponse
import app.constants.SubscriptionStatus
import app.nav.ProductType
import media.motionphoto.MotionPhotoUtils
import com.zentatra.medace.ui.parentdashboard.ParentDashboardFragment

class SubscriptionCallback(
    private val fragment: ParentDashboardFragment, private val code: Int
) : ErrorHandlingCallback<Any?>(null, fragment) {

    override fun onSuccess(response: Any?) {
        when {

            code != 0 -> {
                val pdResponse = response as VerifyEntitlementResponse?
                super.onSuccess(pdResponse)
                // Missing fields fall back to 0 or an empty coupon code, so the event is still
                // sent when the response is null.
                val amount = pdResponse?.originalAmount ?: 0
                val discount = pdResponse?.discountAmount ?: 0
                val couponCode = pdResponse?.couponCodeApplied ?: ""
                // orderId and purchaseTime are read from subscriptionState here because it is set
                // to null after reporting.
                val purchasedPlan = fragment.viewModel.subscriptionState?.orderId
                val purchasedDate = fragment.viewModel.subscriptionState?.purchaseTime
                val userDetails = Triple(
                    fragment.viewModel.prefs.getString("PROFILE_NAME", "") ?: "",
                    fragment.viewModel.prefs.getString("USER_EMAIL", "") ?: "",
                    fragment.viewModel.prefs.getString("PHONE_NO", "") ?: ""
                )
                events.LeadSquaredEvents.K(
                    purchasedPlan,
                    purchasedDate,
                    amount,
                    discount,
                    couponCode,
                    userDetails
                )
                fragment.viewModel.subscriptionState = null

                // Tracking
                val param = HashMap<String, Any>().apply {
                    this["amount_paid"] = pdResponse?.amountPaid ?: 0
                    this["coupon_code_used"] = couponCode

                    // This is equals on a nullable String, so a null product or any value other
                    // than TP maps to basic_sciences. For example, TP gives test_prep and BS gives
                    // basic_sciences.
                    val mainSubscription =
                        if (pdResponse?.purchasedProduct.equals("TP")) "test_prep" else "basic_sciences"
                    this["purchased_product"] = mainSubscription
                    val addOnSubscription = pdResponse?.purchasedAddOn
                    // The add-on key is written only when purchasedAddOn is non-empty. Then BS
                    // maps to basic_sciences and every other value to test_prep, the opposite
                    // default of the main product.
                    if (addOnSubscription.isNullOrEmpty().not()) {
                        val value =
                            if (pdResponse?.purchasedAddOn.equals("BS")) "basic_sciences" else "test_prep"
                        this["purchased_add-on"] = value
                    }
                }
                fragment.trackEvent("subscription_plan_purchase_successful", param)
                // The offering request value is reset to an empty string only after the purchase
                // has been tracked.
                fragment.viewModel.offeringRequest.value = ""
            }
            else -> {
                super.onSuccess(response)
                val subscriptionResponse = response as ActiveSubscriptionResponse?
                val basicSubscriptionActive = subscriptionResponse?.subs?.let {
                    MotionPhotoUtils.findActiveSubscription(
                        it,
                        ProductType.BS,
                        SubscriptionStatus.SUBS_STATUS_ACTIVE
                    )
                }
                val basicSubscriptionTrial = subscriptionResponse?.subs?.let {
                    MotionPhotoUtils.findActiveSubscription(
                        it,
                        ProductType.BS,
                        SubscriptionStatus.SUBS_STATUS_TRIAL
                    )
                }
                val testPrepActive = subscriptionResponse?.subs?.let {
                    MotionPhotoUtils.findActiveSubscription(
                        it,
                        ProductType.TP,
                        SubscriptionStatus.SUBS_STATUS_ACTIVE
                    )
                }
                val testPrepTrial = subscriptionResponse?.subs?.let {
                    MotionPhotoUtils.findActiveSubscription(
                        it,
                        ProductType.TP,
                        SubscriptionStatus.SUBS_STATUS_TRIAL
                    )
                }

                // The USER_EMAIL preference, defaulting to an empty string, is passed as the first
                // argument to buildSubscriptionData.
                val offeredIds = fragment.viewModel.prefs.getString("USER_EMAIL", "") ?: ""
                fragment.trackEventData(
                    FragmentViewModels.buildSubscriptionData(
                        offeredIds, basicSubscriptionActive, testPrepActive,
                        basicSubscriptionTrial, testPrepTrial
                    )
                )
            }
        }
    }

    override fun onError(
        errorResponse: ServerError?,
        contextObject: Any?,
        httpStatusCode: Int?,
        t: Throwable?
    ) {
        // Failures get no extra handling here and are only delegated to ErrorHandlingCallback.
        super.onError(errorResponse, contextObject, httpStatusCode, t)
    }
}
