/*
 * Turns the events a DeepLinkViewModel publishes into UI reactions: navigation, dialogs, toasts
 * and closing the host view. setupDeepLinkViewModelHelper registers three callbacks tied to
 * lifecycleOwner: one for join results, one for errors, and one for the "join_from_chat" fragment
 * result. Join and error events are consumed through contentIfNotHandled, so each event drives at
 * most one reaction. The choice dialogs hand the tapped index to one of three small helpers, which
 * call joinChannel only for the first item. The host's dismiss callback is invoked only after the
 * view model has been told what to open or join.
 */
package com.belrozo.videobox.deeplink

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.belrozo.videobox.deeplink.DeepLinkViewModel.ActionType.*
import com.belrozo.videobox.deeplink.DeepLinkViewModel.ErrorType.*
import com.belrozo.videobox.view.mm.MMZoomXMPPRoom
import us.zoom.proguard.AlertDialogHelper
import us.zoom.proguard.ConnectivityUtil
import us.zoom.proguard.ExhaustiveUtil
import us.zoom.proguard.JoinPublicChannelFragment
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.ToastUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/**
 * Only registers listeners and shows nothing by itself. Dialogs, toasts and dismissal happen
 * later, when the view model posts events or a child fragment returns a result.
 */
fun setupDeepLinkViewModelHelper(
    context: Context,
    deepLinkViewModel: DeepLinkViewModel,
    lifecycleOwner: LifecycleOwner,
    childFragmentManager: FragmentManager,
    joinGroupSearchKey: String?,
    messengerInst: MessengerInstance?,
    dismiss: () -> Unit
) {
    deepLinkViewModel.joinResultData.observe(lifecycleOwner) { event ->
        if (ConnectivityUtil.isDisconnected(context)) {
            return@observe
        }
        // Both checks guard against acting twice on the same event, for example reopening a dialog
        // or navigating again.
        if (event != null && !event.hasBeenHandled) {
            event.contentIfNotHandled?.apply {
                // Because the when is passed as an argument, it is an expression. Kotlin therefore
                // rejects it unless every ActionType value has a branch, so adding an enum value
                // forces a decision here.
                ExhaustiveUtil.exhaustive(
                    when (actionType) {
                        // Open the target and close the view
                        OpenGroupChat, OpenGroupMessage, OpenChat, OpenMessage -> {
                            // The view model is told to open the target before the view is closed,
                            // so the action is issued while this view is still alive.
                            deepLinkViewModel.openAction(this)
                            dismiss.invoke()
                        }

                        // Join a public channel
                        OpenJoinPublicChannel -> {
                            // With a null sessionIdValue nothing is shown and the view stays open.
                            sessionIdValue?.let {
                                // The request key "join_from_chat" must match the key of the
                                // result listener below. Otherwise the fragment's chosen room
                                // never reaches prepareBypassJoin.
                                JoinPublicChannelFragment.show(childFragmentManager, it, joinGroupNameValue, "join_from_chat", 30)
                            }
                        }

                        BypassJoinPublicChannel -> {
                            // Unlike OpenJoinPublicChannel, there is no null check here.
                            // sessionIdValue is passed through as it is, and the view closes
                            // either way.
                            deepLinkViewModel.prepareBypassJoin(sessionIdValue)
                            dismiss.invoke()
                        }

                        OpenAddContact -> {
                            // do nothing
                        }

                        // Join a private channel
                        NotJoinedPrivateChannel -> {
                            // The items are built in a fixed order: index 0 is "send request" and
                            // index 1 is cancel. joinChannelPositive relies on that order. Tapping
                            // cancel gives which = 1, so no join is attempted.
                            val builder = AlertDialog.Builder(context)
                            builder.setTitle(R.string.zm_deeplink_private_channel_you_are_invited_to_join_a_channel_380105)
                            builder.setItems(
                                arrayOf(
                                    context.resources.getString(R.string.zm_deeplink_private_channel_send_request_to_join_380105),
                                    context.resources.getString(R.string.zm_deeplink_private_channel_cancel_380105)
                                )
                            ) { _, which ->
                                joinChannelPositive(this, deepLinkViewModel, which)
                            }
                            builder.create().show()
                        }

                        // Request sent
                        RequestedJoining -> {
                            val zoomMessenger = messengerInst?.zoomMessenger
                            val sessionId = sessionIdValue
                            // Channel wording is the default. The chat wording appears only when
                            // the session id and messenger both exist and the messenger reports
                            // that the session is not a room.
                            if (sessionId == null || zoomMessenger == null || zoomMessenger.isRoom(sessionId)) {
                                ToastUtils.show(R.string.zm_deeplink_private_channel_request_to_join_channel_was_sent_380105, 1)
                            } else {
                                ToastUtils.show(R.string.zm_deeplink_chat_request_to_join_chat_was_sent_520565, 1)
                            }
                        }

                        // Request failed
                        FailedRequestedJoining -> {
                            val zoomMessenger = messengerInst?.zoomMessenger
                            val sessionId = sessionIdValue
                            // Uses the same rule as the RequestedJoining branch to choose between
                            // channel and chat wording, but with the "wasn't sent" strings.
                            if (sessionId == null || zoomMessenger == null || zoomMessenger.isRoom(sessionId)) {
                                ToastUtils.show(R.string.zm_deeplink_private_channel_request_to_join_channel_wasnt_sent_380105, 1)
                            } else {
                                ToastUtils.show(R.string.zm_deeplink_chat_request_to_join_chat_wasnt_sent_520565, 1)
                            }
                        }

                        // Request failed for multiple sessions' approval
                        RequestedJoiningMultiple -> {
                            ToastUtils.show(R.string.zm_deeplink_private_channel_request_multiple_error_44193, 1)
                        }

                        // Join a CMC
                        NotJoinedCMC -> {
                            // Uses the same item order as the private-channel dialog, but index 0
                            // goes through joinChatPositive.
                            val builder = AlertDialog.Builder(context)
                            builder.setTitle(R.string.zm_deeplink_cmc_you_are_invited_to_join_a_cmc_520565)
                            builder.setItems(
                                arrayOf(
                                    context.resources.getString(R.string.zm_deeplink_private_channel_send_request_to_join_380105),
                                    context.resources.getString(R.string.zm_deeplink_private_channel_cancel_380105)
                                )
                            ) { _, which ->
                                joinChatPositive(this, deepLinkViewModel, which)
                            }
                            builder.create().show()
                        }

                        // Join a MUC
                        NotJoinedMUC -> {
                            // Uses the same two items again, so index 0 is the only choice that
                            // leads to a join request.
                            val builder = AlertDialog.Builder(context)
                            builder.setTitle(R.string.zm_deeplink_muc_you_are_invited_to_join_a_muc_520565)
                            builder.setItems(
                                arrayOf(
                                    context.resources.getString(R.string.zm_deeplink_private_channel_send_request_to_join_380105),
                                    context.resources.getString(R.string.zm_deeplink_private_channel_cancel_380105)
                                )
                            ) { _, which ->
                                requestJoinPositive(this, deepLinkViewModel, which)
                            }
                            builder.create().show()
                        }
                    }
                )
            }
        }
    }


    deepLinkViewModel.errorData.observe(lifecycleOwner) {
        if (it != null && !it.hasBeenHandled) {
            it.contentIfNotHandled?.let { error ->
                ExhaustiveUtil.exhaustive(
                    when (error) {
                        // Each error maps to a string resource or to null. Null, given for
                        // OtherAccount, InvalidParameter and Unknown, skips the dialog below, so
                        // those errors are consumed silently.
                        InvalidLink, InvalidLinkOtherOrg ->
                            R.string.zm_deeplink_error_no_message_314719

                        NoChannel, NoChannelOtherOrg ->
                            R.string.zm_deeplink_error_no_channel_314719

                        NoChat, NoChatOtherOrg ->
                            R.string.zm_deeplink_error_no_chat_356146

                        BrokenLink ->
                            R.string.zm_deeplink_error_wrong_url_314719

                        OtherAccount, InvalidParameter, Unknown ->
                            null
                    }
                )?.let { messageResId ->
                    // Show dialog
                    if (context is ZMActivity) {
                        // The dialog appears only when the context is a ZMActivity. With any other
                        // context, the error is still consumed but nothing is shown.
                        AlertDialogHelper.show(context, messageResId, R.string.zm_btn_ok)
                    }
                }
            }
        }
    }


    // set result listener:
    // 1. join group when selection is done
    childFragmentManager.setFragmentResultListener(
        "join_from_chat", lifecycleOwner
    ) { requestKey: String, result: Bundle ->
        val room = result.getSerializable(
            "room"
        ) as MMZoomXMPPRoom?

        if ("join_from_chat" == requestKey && room != null) {
            // This runs only when the key matches and the Bundle's "room" entry is a non-null
            // MMZoomXMPPRoom. Its jid then takes the same bypass path as BypassJoinPublicChannel,
            // and the view closes.
            deepLinkViewModel.prepareBypassJoin(
                room.jid
            )
            dismiss.invoke()
        }
    }
}

/**
 * Handles taps in the MUC dialog. It acts only on the first item and a non-null session id, and it
 * calls joinChannel like the other two helpers.
 */
fun requestJoinPositive(
    action: DeepLinkViewModel.DeepLinkAction,
    deepLinkViewModel: DeepLinkViewModel,
    which: Int,
) {
    if (which == 0) {
        action.sessionIdValue?.let {
            deepLinkViewModel.joinChannel(it)
        }
    }
}

/**
 * Handles taps in the CMC dialog. Its body matches requestJoinPositive, so both send joinChannel
 * with the action's session id.
 */
fun joinChatPositive(
    action: DeepLinkViewModel.DeepLinkAction,
    deepLinkViewModel: DeepLinkViewModel,
    which: Int,
) {
    if (which == 0) {
        action.sessionIdValue?.let {
            deepLinkViewModel.joinChannel(it)
        }
    }
}

/**
 * Handles taps in the private-channel dialog. For example, which = 0 with a session id joins,
 * while which = 1 or a null id does nothing.
 */
fun joinChannelPositive(
    action: DeepLinkViewModel.DeepLinkAction,
    deepLinkViewModel: DeepLinkViewModel,
    which: Int,
) {
    if (which == 0) {
        action.sessionIdValue?.let {
            deepLinkViewModel.joinChannel(it)
        }
    }
}

/** The observer bodies DeepLinkObserver runs (kind 0 and the others): the changed value goes to the function. */
fun notifyListener(function: Function1<Any?, Any?>, value: Any?) {
    function(value)
}

/**
 * Works the same way as notifyListener: it calls the function with the value and drops the
 * function's return value.
 */
fun notifyObserver(function: Function1<Any?, Any?>, value: Any?) {
    function(value)
}
