/*
 * Routes a tap on the subscription details screen to one action chosen by the integer type given
 * at construction. Type 0 opens a callback-time dialog, 1 opens the purchase screen, 2 opens the
 * free-trial screen, 3 sends a support email, and any other value opens chat. Each branch first
 * logs an analytics event through the fragment. It then reads the fragment's nav args, view model
 * or stored preferences to build the next step.
 */
package app.subscription2

import android.view.View
import app.dialog.DialogHelper
import api2.AppUtils
import com.zentatra.medace.constants.CallBackSupportTimings
import com.zentatra.medace.ui.subscription.subscriptionDetails.SubscriptionDetailsFragment
import filters.ViewUtils

class SubscriptionClickListener(
    val fragment: SubscriptionDetailsFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.logPageEvent("get_a_callback_tapped")
                // The three slots are offered in a fixed order, and the chosen slot comes back
                // through fragment::onCallBackTimeConfirmed; requireActivity throws if the
                // fragment is no longer attached.
                DialogHelper.showContactDialog(
                    fragment.requireActivity(),
                    fragment::onCallBackTimeConfirmed,
                    { DefaultSupplier.SUPPLIER_1() },
                    listOf(
                        CallBackSupportTimings.MORNING,
                        CallBackSupportTimings.AFTERNOON,
                        CallBackSupportTimings.EVENING
                    )
                )
            }

            1 -> {
                // 2787 is the TP package; everything else is logged as BS
                if (fragment.navArgs.selectedSubscriptionPackage == 2787) {
                    fragment.logScreenEvent("tp_subscribe_now_tapped")
                } else {
                    fragment.logScreenEvent("bs_subscribe_now_tapped")
                }

                // Clear any previously applied coupons before opening the purchase screen
                fragment.viewModel.plansState.value?.value?.data?.list?.coupons?.forEach { coupon ->
                    coupon.coupon.forEach { it.isApplied = false }
                }
                // The plan is picked by the fragment's pageType, so the purchase screen gets the
                // plan for the page currently shown.
                val plan = fragment.viewModel.filterPlansByIndex(fragment.pageType)

                // Title, origin, package and program pass through unchanged from the incoming nav
                // args, alongside the selected plan.
                ViewUtils.navigateTo(
                    fragment,
                    ActionSubscriptionDetailsFragmentToBuySubscriptionFragment(
                        fragment.navArgs.title,
                        fragment.navArgs.comeFrom,
                        fragment.navArgs.selectedSubscriptionPackage,
                        plan,
                        fragment.navArgs.selectedProgram
                    )
                )
            }

            2 -> {
                // This is the same package test as the subscribe branch, so package 2787 logs a
                // tp_ event and any other package logs a bs_ event.
                if (fragment.navArgs.selectedSubscriptionPackage == 2787) {
                    fragment.logScreenEvent("tp_start_trial_tapped")
                } else {
                    fragment.logScreenEvent("bs_start_trial_tapped")
                }

                // Only the id of the first plan in this selection is sent; a missing or empty
                // plans list falls back to an empty string instead of failing.
                val plan = fragment.viewModel.filterPlansByIndex(fragment.pageType)
                ViewUtils.navigateTo(
                    fragment,
                    ActionToOpenFreeTrailFragment(
                        fragment.navArgs.comeFrom,
                        plan.plans?.firstOrNull()?.id ?: "",
                        fragment.navArgs.selectedProgram
                    )
                )
            }

            3 -> {
                fragment.logPageEvent("support_email_tapped")
                // requireActivity throws if the fragment is not attached when tapped.
                AppUtils.sendSupportEmail(fragment.requireActivity())
            }


            else -> {
                fragment.logPageEvent("chat_with_us_tapped")
                // Each profile value falls back to an empty string when the preference is absent
                // or null; the product choice defaults to "BS" before productCodeFor maps it.
                AppUtils.updateFreshchatUser(
                    fragment.requireContext(),
                    fragment.viewModel.getPreferenceHelper().getString("USER_EMAIL", "") ?: "",
                    fragment.viewModel.getPreferenceHelper().getString("PROFILE_NAME", "") ?: "",
                    fragment.viewModel.getPreferenceHelper().getString("PHONE_NO", "") ?: "",
                    AppUtils.productCodeFor(
                        fragment.viewModel.getPreferenceHelper().getString(
                            "PRODUCT_CHOOSEN",
                            "BS"
                        ) ?: ""
                    )
                )
            }
        }
    }
}
