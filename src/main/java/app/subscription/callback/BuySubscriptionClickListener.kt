/*
 * Handles taps on the add-on controls of BuySubscriptionFragment, and type picks the action. Type
 * 0 removes the add-on after a confirm dialog, and any other type adds the first add-on from
 * planList. Both paths reset the coupon, flip the view model's isAutoRenew flag, clear
 * isProcessing and end by calling updateSecondCourseVisibility. Adding also submits the add-on id
 * for coupons, stores its Google SKU as orderId, raises totalPrice, records the id and logs an
 * analytics event.
 */
package app.subscription.callback

import android.view.View
import app.dialog.DialogHelper
import com.zentatra.medace.R
import com.zentatra.medace.ui.subscription.buysubscription.BuySubscriptionFragment

class BuySubscriptionClickListener(private val fragment: BuySubscriptionFragment,
                                   private val type: Int) : View.OnClickListener{
    override fun onClick(p0: View?) {
        when(type) {
            0 -> {
                // Removal only happens while isAutoRenew is set; otherwise a type-0 tap does
                // nothing.
                if (fragment.buySubscriptionViewModel.isAutoRenew) {
                    DialogHelper.showConfirmDialog(
                        fragment.requireContext(),
                        yesText = fragment.getString(R.string.remove_add_on),
                        noText = fragment.getString(R.string.cancel),
                        title = fragment.getString(R.string.you_might_not_get_this_offer_again),
                        yesClick = {
                            fragment.resetCoupon()
                            fragment.run {
                                buySubscriptionViewModel.let {
                                    // This flips the flag rather than clearing it; since the
                                    // dialog only opens while it is true, a confirm normally turns
                                    // it off.
                                    it.isAutoRenew = it.isAutoRenew.not()
                                    it.isProcessing = false
                                }
                                updateSecondCourseVisibility()
                            }
                        },
                        noClick = {}
                    )
                }
            }
            else -> {
                fragment.resetCoupon()
                val addOn = fragment.planList?.addons?.firstOrNull()
                // With no plans or no add-ons, the id here is null and orderId also becomes null.
                fragment.submitCoupons(addOn?.id)
                fragment.buySubscriptionViewModel.let {
                    it.isAutoRenew = it.isAutoRenew.not()
                    it.isProcessing = false
                    val orderId = fragment.planList?.addons?.firstOrNull()?.sku?.google
                    it.orderId = orderId
                }
                // The total only changes when it already holds a value, and a missing add-on offer
                // counts as 0; for example, 500 with an offer of 100 becomes 600.
                fragment.buySubscriptionViewModel.totalPrice.value =
                    fragment.buySubscriptionViewModel.totalPrice.value?.let { price ->
                        price + (fragment.planList?.addons?.firstOrNull()?.addonOfferPrice ?: 0)
                    }
                fragment.planList?.addons?.firstOrNull()?.id?.let {
                    fragment.buySubscriptionViewModel.selectedAddonIds.add(it)
                }

                fragment.updateSecondCourseVisibility()

                // Entity 2787 is the test-prep product; the add-on is then basic sciences
                val param = hashMapOf<String, Any?>("selected_product" to if (fragment.navArgs.selectedPackage == 2787) "test_prep" else "basic_sciences")
                // The add-on named is always the other product from selected_product, and source
                // follows the same check.
                param["selected_add_on"] = if (fragment.navArgs.selectedPackage == 2787) "basic_sciences" else "test_prep"
                param["source"] = if (fragment.navArgs.selectedPackage == 2787) "tp_subscription_page" else "bs_subscription_page"
                fragment.trackEvent("add_on_selected", param)

            }
        }
    }

}
