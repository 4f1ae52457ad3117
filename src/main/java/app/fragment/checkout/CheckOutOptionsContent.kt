/*
 * Builds the two checkout choices, Google Play in-app billing and Razorpay, and renders them
 * through ViewUtils.SetCheckOutOptions inside the app theme. Both choices point at one shared
 * platform list, so they show the same icons. The builder lambda hands the chosen option back to
 * the sheet's invokePaymentOption. The sheet has to be attached while this composes, because
 * requireContext throws on a fragment that has no context.
 */
package app.fragment.checkout

import androidx.compose.runtime.Composable
import com.zentatra.medace.R
import com.zentatra.medace.api.checkout.options.CheckOutOptions
import com.zentatra.medace.api.checkout.options.PaymentPlatform
import com.zentatra.medace.payment.factory.PaymentType
import com.zentatra.medace.ui.subscription.checkout.options.CheckOutOptionsBottomSheet
import app.theme.AppTheme
import filters.ViewUtils
import filters.SetCheckOutOptions

class CheckOutOptionsContent(
    private val sheet: CheckOutOptionsBottomSheet
) {
    @Composable
    operator fun invoke() {
        // The platform and option lists are built inside the composition without remember, so
        // every recomposition creates fresh lists and passes new instances to SetCheckOutOptions.
        AppTheme.ThemedSurface(content = {
            // Reading the lazy view model makes sure it is created
            sheet.getViewModel()

            // Both checkout options share the same platform list
            val platforms = arrayListOf<PaymentPlatform>().apply {
                // Entries keep insertion order: five icon entries with more = false, then one
                // closing entry.
                add(
                    PaymentPlatform(
                        icon = R.drawable.ic_upi,
                        more = false
                    )
                )

                add(
                    PaymentPlatform(
                        icon = R.drawable.ic_g_pay,
                        more = false
                    )
                )

                add(
                    PaymentPlatform(
                        icon = R.drawable.ic_paytm,
                        more = false
                    )
                )

                add(
                    PaymentPlatform(
                        icon = R.drawable.ic_master_card,
                        more = false
                    )
                )

                add(
                    PaymentPlatform(
                        icon = R.drawable.ic_visa,
                        more = false
                    )
                )

                // Only this closing entry sets more = true, and it passes a string resource in the
                // icon parameter where the other entries pass drawables.
                add(
                    PaymentPlatform(
                        icon = R.string.more,
                        more = true
                    )
                )
            }

            val options = arrayListOf(
                CheckOutOptions(
                    icon = R.drawable.ic_play_store,
                    title = R.string.google_play,
                    type = PaymentType.INAPP,
                    platforms = platforms
                ),
                CheckOutOptions(
                    icon = R.drawable.ic_launcher_foreground,
                    title = R.string.app_name,
                    type = PaymentType.RAZORPAY,
                    platforms = platforms
                )
            )

            ViewUtils.SetCheckOutOptions(options = options,
                context = sheet.requireContext(), builder = {
                    sheet.invokePaymentOption(method = it)
                }
            )
        })
    }
}
