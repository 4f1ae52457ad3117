/*
 * Stands in for the meeting SDK's deep-link observer function
 * com.belrozo.videobox.deeplink.observeDeepLinkEvents (not served): shows the deep-link errors
 * of a DeepLinkViewModel as toasts and closes the screen when the view model says the link was
 * handled.
 */
package com.belrozo.videobox.deeplink

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.ToastUtils
import us.zoom.videomeetings.R

fun observeDeepLinkEvents(
    context: Context,
    viewModel: DeepLinkViewModel,
    owner: LifecycleOwner,
    fragmentManager: FragmentManager,
    sessionId: String?,
    inst: MessengerInstance,
    onDismiss: () -> Unit,
) {
    viewModel.errorData.observe(owner) { event ->
        val error = event?.contentIfNotHandled ?: return@observe
        val message = when (error) {
            DeepLinkViewModel.ErrorType.NoChat, DeepLinkViewModel.ErrorType.NoChatOtherOrg,
            DeepLinkViewModel.ErrorType.NoChannel, DeepLinkViewModel.ErrorType.NoChannelOtherOrg -> R.string.zm_deeplink_error_no_chat
            else -> R.string.zm_deeplink_error_link
        }
        ToastUtils.showToast(context.getString(message), Toast.LENGTH_LONG)
    }
    viewModel.loadingData.observe(owner) { event ->
        if (event?.contentIfNotHandled == true) {
            onDismiss()
        }
    }
}
