/*
 * Handles a tap on one of the support screen's three actions, chosen by type. Each branch first
 * reports the tap through openTopicWithSource. It then either refreshes the chat user from stored
 * profile values, opens a support e-mail, or shows a contact dialog that offers morning, afternoon
 * and evening callback slots.
 */
package app.torvalin

import android.view.View
import api2.AppUtils
import app.dialog.DialogHelper
import app.lambda.FragmentCallbackLambda
import com.zentatra.medace.constants.CallBackSupportTimings
import com.zentatra.medace.ui.account.torvalin.TorvaLinFragment

// type 0: chat with us, 1: support e-mail, otherwise: request a callback
class SupportClickListener(
    val fragment: TorvaLinFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type) {
            0 -> {
                fragment.openTopicWithSource("chat_with_us_tapped")
                // Each profile value falls back to an empty string when the read yields null. The
                // product choice comes from prefs, not prefsUtils, and defaults to "BS" before
                // productCodeFor maps it.
                AppUtils.updateFreshchatUser(
                    fragment.requireContext(), fragment.torvaLinViewModel.prefsUtils.getString(
                        "USER_EMAIL", ""
                    ) ?: "", fragment.torvaLinViewModel.prefsUtils.getString(
                        "PROFILE_NAME", ""
                    ) ?: "", fragment.torvaLinViewModel.prefsUtils.getString(
                        "PHONE_NO", ""
                    ) ?: "", AppUtils.productCodeFor(
                        fragment.torvaLinViewModel.prefs.getString(
                            "PRODUCT_CHOOSEN", "BS"
                        ) ?: ""
                    )
                )
            }
            1 -> {
                fragment.openTopicWithSource("support_email_tapped")
                AppUtils.sendSupportEmail(fragment.requireActivity())
            }
            else -> {
                fragment.openTopicWithSource("get_a_callback_tapped")
                // The dialog receives a FragmentCallbackLambda of type 4 for this fragment. Its
                // second callback is a lambda that calls TorvaLinLambda type 0, which does nothing
                // and returns Unit.
                DialogHelper.showContactDialog(
                    fragment.requireActivity(),
                    FragmentCallbackLambda(fragment, 4),
                    { TorvaLinLambda.INSTANCE_0() },
                    listOf(
                        CallBackSupportTimings.MORNING,
                        CallBackSupportTimings.AFTERNOON,
                        CallBackSupportTimings.EVENING
                    )
                )
            }
        }
    }
}
