/*
 * Routes the replies to several network requests made from the buy subscription screen back into
 * that fragment, using the integer type given at construction to decide how to read each body.
 * Success paths apply a coupon to the list, store plans, refresh subscription data, open a
 * Razorpay checkout, or record a verified purchase. Error paths pass to the base error handling
 * and then reset the matching part of the screen. All shared state sits on the fragment and its
 * buySubscriptionViewModel. The coupon path leaves the coupon price in status and the amount it
 * removed in retryCount, and Razorpay order verification later reads both to report what was paid.
 */
package app.subscription.callback

import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.brilerel.BrileRelUserEventResponse
import com.zentatra.medace.api.subscription.applycoupon.ApplyCouponResponse
import com.zentatra.medace.api.subscription.plans.CouponItem
import com.zentatra.medace.api.subscription.plans.PlansResponse
import com.zentatra.medace.api.subscription.razorpayorder.RazorPayCreateOrderResponse
import com.zentatra.medace.api.subscription.subscription.ActiveSubscriptionResponse
import com.zentatra.medace.api.subscription.subscription.Sub
import com.zentatra.medace.api.subscription.verify.entitlement.inapp.VerifyEntitlementResponse
import com.zentatra.medace.api.subscription.verify.entitlement.razorpay.VerifyOrderResponse
import com.zentatra.medace.constants.PaymentStatus
import com.zentatra.medace.payment.factory.PaymentType
import com.zentatra.medace.ui.subscription.buysubscription.BuySubscriptionFragment
import app.constants.SubscriptionStatus
import extensions.applyText
import extensions.hide
import extensions.show
import extensions.showDialog
import api.ErrorHandlingCallback
import app.payment.PaymentHandler
import app.nav.ProductType
import subscriptions.findActiveSubscription
import userdata.createSubscriptionDetails

// Coupon list items (CouponItem) as this callback reads and marks them.
private var Any.isApplied: Boolean
    get() = (this as CouponItem).isApplied
    set(value) {
        (this as CouponItem).isApplied = value
    }

/**
 * Like isApplied, this casts the receiver with as, so any item that is not a CouponItem throws
 * ClassCastException instead of returning null.
 */
private val Any.code: String?
    get() = (this as CouponItem).code

// The type selects which request on the buy subscription screen this callback serves.
class PurchaseCallback(private val fragment: BuySubscriptionFragment, private val type: Int) :
    ErrorHandlingCallback<Any>(null, fragment) {

    /**
     * Each branch casts the body to its own response type with as?, so a body of another type
     * reaches the base handler as null.
     */
    override fun onError(error : ServerError?, body: Any?, statusCode : Int?, t : Throwable?) {
        // Type 0 is apply coupon, 1 the BrileRel event, 2 plans, 3 the Razorpay order, 4 active
        // subscriptions and 5 in-app entitlement check. Any other value is Razorpay order
        // verification.
        when (this.type) {
            0 -> {
                super.onError(error, body as? ApplyCouponResponse, statusCode, t)
                // indexOfFirst gives -1 when no coupon is marked, which is why the reset is
                // guarded.
                var indexToUpdate = fragment.mAdapter.currentList.indexOfFirst { it.isApplied }
                if (indexToUpdate >= 0) {
                    fragment.mAdapter.currentList[indexToUpdate].isApplied = false
                }
                // Clearing isProcessing puts the screen back into the no coupon applied state that
                // the success path reads.
                fragment.buySubscriptionViewModel.isProcessing = false
                // The item was changed in place, so the whole list is redrawn to show the cleared
                // mark.
                fragment.mAdapter.notifyDataSetChanged()
                fragment.showError(error, t?.message)
            }
            1 -> super.onError(error, body as? BrileRelUserEventResponse, statusCode, t)
            2 -> {
                super.onError(error, body as? PlansResponse, statusCode, t)
                fragment.showError(error, t?.message)
            }
            3 -> {
                super.onError(error, body as? RazorPayCreateOrderResponse, statusCode, t)
                fragment.showError(error, t?.message)
            }
            4 -> {
                super.onError(error, body as? ActiveSubscriptionResponse, statusCode, t)
                fragment.binding.layoutProgress.root.hide()
            }
            5 -> {
                // Error code 1900 is not handled as a failure here, so for it the base handler,
                // hiding the progress view and the dialog are all skipped.
                val isResponseSuccess = error?.code == 1900
                if (!isResponseSuccess) {
                    super.onError(error, body as? VerifyEntitlementResponse, statusCode, t)
                    fragment.binding.layoutProgress.root.hide()
                    // The dialog is built with a price of 0, whereas the active subscription
                    // success path passes selectedPlanPrice.
                    fragment.showDialog(
                        DialogHolder(
                            0,
                            fragment.navArgs.planId,
                        )
                    )
                }
            }
            else -> {
                // This path shows the same dialog as type 5 but leaves the progress view as it is.
                super.onError(error, body as? VerifyOrderResponse, statusCode, t)
                fragment.showDialog(
                    DialogHolder(
                        0,
                        fragment.navArgs.planId,
                    )
                )
            }
        }
    }

    override fun onSuccess(body: Any?) {
        when (this.type) {
            0 -> {
                val response = body as? ApplyCouponResponse
                super.onSuccess(data = response)
                val currentList = fragment.mAdapter.currentList
                // Finds the returned coupon in the list by code, giving -1 when it is absent.
                val indexToUpdate = currentList.indexOfFirst { it.code == response?.coupon?.code }
                // A missing response, coupon or code throws NullPointerException here, after the
                // base handler has already run and before the list is touched.
                val code = response?.coupon?.code!!
                // The earlier mark is cleared before the new one is set, so at most one item stays
                // applied.
                val previousIndex = fragment.mAdapter.currentList.indexOfFirst { it.isApplied }
                if(previousIndex >= 0) {
                    fragment.mAdapter.currentList[previousIndex].isApplied = false
                }
                // Setting isProcessing to true marks a coupon as applied, and the button text
                // below reads it to show Remove.
                fragment.buySubscriptionViewModel.isProcessing = true
                if (indexToUpdate >= 0) {
                    fragment.mAdapter.currentList[indexToUpdate].isApplied = true
                    fragment.mAdapter.notifyDataSetChanged()
                }
                // planName holds the applied coupon code, which Razorpay order verification later
                // reports as the coupon used.
                fragment.buySubscriptionViewModel.planName.value = code

                // 2787 is the test prep product id
                val parms = hashMapOf<String, Any?>()
                parms["coupon_code_used"] = code
                // Product 2787 is reported as test_prep and any other product as basic_sciences,
                // while the add-on reported under auto renew is the other one.
                val selectedProduct = if (fragment.navArgs.productId == 2787) "test_prep" else "basic_sciences"
                parms["selected_product"] = selectedProduct
                if (fragment.buySubscriptionViewModel.isAutoRenew) {
                    val selectedAddon = if (fragment.navArgs.productId == 2787) "basic_sciences" else "test_prep"
                    parms["selected_add_on"] = selectedAddon
                }
                parms["source"] = if(fragment.navArgs.productId == 2787) "tp_subscription_page" else "bs_subscription_page"
                fragment.trackEvent("coupon_code_applied", parms)

                fragment.binding.etCouponCode.setText(response.coupon?.code)
                val isProcessing = fragment.buySubscriptionViewModel.isProcessing
                fragment.binding.tvApplyCouponCode.applyText(if (isProcessing) fragment.getString(R.string.remove) else fragment.getString(R.string.apply))
                if (isProcessing) {
                    fragment.binding.tvSaveOnCoupon.show()
                } else {
                    fragment.binding.tvSaveOnCoupon.hide()
                    fragment.binding.etCouponCode.setText("")
                }
                // The coupon's sku becomes the view model's orderId.
                fragment.buySubscriptionViewModel.orderId = response.coupon?.sku
                // The first add-on's offer price counts only when auto renew is on and plans have
                // loaded, otherwise 0.
                val addonAmount = when {
                    fragment.buySubscriptionViewModel.isAutoRenew && fragment.planList != null -> fragment.planList?.addons?.firstOrNull()?.addonOfferPrice ?: 0
                    else -> 0
                }
                // Example: origPrice 1000 plus add-on 200 minus coupon offerPrice 900 gives 300
                // saved.
                val amountSaved = ((fragment.planList?.plans?.firstOrNull()?.origPrice ?: 0) + addonAmount) - (response.coupon?.offerPrice ?: 0)
                fragment.binding.tvSaveOnCoupon.applyText(fragment.getString(R.string.you_saved_with_this_coupons, amountSaved))
                // retryCount keeps how much the coupon took off the previous status; a status of
                // 1200 and an offer of 900 give 300, and a null status gives 0.
                fragment.buySubscriptionViewModel.retryCount = fragment.buySubscriptionViewModel.status.value?.minus(response.coupon?.offerPrice ?: 0) ?: 0
                // status now holds the coupon price, which Razorpay order verification reports as
                // the amount paid.
                fragment.buySubscriptionViewModel.status.value = response.coupon?.offerPrice
                // The code field is locked while a coupon is applied.
                fragment.binding.etCouponCode.isFocusable = false
                fragment.binding.etCouponCode.isFocusableInTouchMode = false
            }
            1 -> super.onSuccess(data = body as? BrileRelUserEventResponse)
            2 -> {
                val response = body as? PlansResponse
                super.onSuccess(data = response)
                // The plans stay on the fragment because the coupon savings sum reads their first
                // plan and add-on.
                fragment.planList = response?.list
                fragment.bindPlans()
            }
            3 -> {
                val response = body as? RazorPayCreateOrderResponse
                super.onSuccess(data = response)
                // No checkout opens when the body is missing or of another type.
                response?.let {
                    // The fragment is passed as the payment callback, so it receives the outcome
                    // of the checkout.
                    val paymentHandler = PaymentHandler(type = PaymentType.RAZORPAY, activity = fragment.requireActivity() , paymentCallback = fragment)
                    val paymentRequestModel =
                        fragment.buySubscriptionViewModel.buildPaymentRequest(
                            amount = response.amount,
                            currencyCode = response.currency,
                            orderId = response.orderId,
                            description = response.orderDescription ?: "",
                            keyId = response.keyId,
                        )

                    paymentHandler.payment.open(paymentRequestModel)
                }
            }
            4 -> {
                val response = body as? ActiveSubscriptionResponse
                super.onSuccess(data = response)
                // Four lookups, BS and TP each with active and trial status, and each gives null
                // when subs is null.
                val bsSubscription : Sub? = response?.subs?.let { subs ->
                    findActiveSubscription(
                        subs,
                        ProductType.BS,
                        SubscriptionStatus.SUBS_STATUS_ACTIVE,
                    )
                }
                val bsTrialSubscription : Sub? = response?.subs?.let { subs ->
                    findActiveSubscription(
                        subs,
                        ProductType.BS,
                        SubscriptionStatus.SUBS_STATUS_TRIAL,
                    )
                }
                val tpSubscription : Sub? = response?.subs?.let { subs ->
                    findActiveSubscription(
                        subs,
                        ProductType.TP,
                        SubscriptionStatus.SUBS_STATUS_ACTIVE,
                    )
                }
                val tpTrialSubscription : Sub? = response?.subs?.let { subs ->
                    findActiveSubscription(
                        subs,
                        ProductType.TP,
                        SubscriptionStatus.SUBS_STATUS_TRIAL,
                    )
                }
                with(receiver = fragment) {
                    updateSubscriptions(
                        createSubscriptionDetails(
                            buySubscriptionViewModel.prefs.getString("USER_EMAIL", "") ?: "",
                            bsSubscription,
                            tpSubscription,
                            bsTrialSubscription,
                            tpTrialSubscription
                        )
                    )
                    // selectedPlanPrice is set by the two verification branches below, and while
                    // it is null no result dialog is shown.
                    selectedPlanPrice?.let { price ->
                        val purchasedProductId = fragment.navArgs.planId
                        showDialog(
                            DialogHolder(
                                price.toInt(),
                                purchasedProductId
                            )
                        )
                    }
                }

            }
            5 -> {
                val response = body as? VerifyEntitlementResponse
                super.onSuccess(data = response)
                this.fragment.selectedPlanPrice =
                    if (response?.result == "success") {
                        this.fragment.buySubscriptionViewModel.prefs.putString("PRODUCT_CHOOSEN", this@PurchaseCallback.fragment.navArgs.program)
                        response.let { result ->
                            fragment.buySubscriptionViewModel.sendBrileRelEvent(
                                orderId = fragment.buySubscriptionViewModel.paymentConfig?.orderId ?: "",
                                purchaseTime = fragment.buySubscriptionViewModel.paymentConfig?.purchaseTime,
                                retryAmount = result.originalAmount?.toInt() ?: 0,
                                amountPaid = result.discountAmount?.toInt() ?: 0,
                                couponsUsed = result.couponCodeApplied ?: "",
                            )
                            // paymentConfig is cleared only after the event has read its orderId
                            // and purchaseTime.
                            fragment.buySubscriptionViewModel.paymentConfig = null
                            fragment.trackSuccessfulPurchase(
                                amountPaid = result.amountPaid?.toString() ?: "0",
                                couponCode = result.couponCodeApplied ?: ""
                            )
                        }
                        PaymentStatus.PURCHASED.status
                    } else {
                        PaymentStatus.UNKNOWN.status
                    }
                // The discount text is cleared whether or not the purchase succeeded.
                this.fragment.buySubscriptionViewModel.discount.value = ""
            }
            else -> {
                val response = body as? VerifyOrderResponse
                super.onSuccess(data = response)
                this.fragment.selectedPlanPrice =
                    if (response?.result == "success") {
                        this.fragment.buySubscriptionViewModel.prefs.putString("PRODUCT_CHOOSEN", this@PurchaseCallback.fragment.navArgs.program)
                        fragment.buySubscriptionViewModel.sendBrileRelEvent(
                            orderId = fragment.buySubscriptionViewModel.paymentConfig?.orderId ?: "",
                            purchaseTime = fragment.buySubscriptionViewModel.paymentConfig?.purchaseTime,
                            retryAmount = fragment.buySubscriptionViewModel.status.value?.plus(fragment.buySubscriptionViewModel.retryCount)?: 0,
                            amountPaid = fragment.buySubscriptionViewModel.status.value?.toInt() ?: 0,
                            couponsUsed= fragment.buySubscriptionViewModel.planName.value ?: ""
                        )
                        // Cleared after use, as in the in-app branch, so a later purchase starts
                        // without it.
                        fragment.buySubscriptionViewModel.paymentConfig = null
                        fragment.trackSuccessfulPurchase(
                            amountPaid = this@PurchaseCallback.fragment.buySubscriptionViewModel.status.value.toString(),
                            couponCode = this@PurchaseCallback.fragment.buySubscriptionViewModel.planName.value ?: ""
                        )
                        PaymentStatus.PURCHASED.status
                    } else {
                        PaymentStatus.UNKNOWN.status
                    }
                // As in the in-app branch, the discount is cleared on both outcomes.
                this.fragment.buySubscriptionViewModel.discount.value = ""
            }
        }
    }
}
