/*
 * Stands in for the meeting SDK's deep-link observer functions
 * com.belrozo.videobox.deeplink.observeDeepLinkEvents and setupDeepLinkObserver (not served): the
 * names the chat screens wire a DeepLinkViewModel to their UI by; both hand on to
 * setupDeepLinkViewModelHelper.
 */
package com.belrozo.videobox.deeplink

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import us.zoom.proguard.MessengerInstance

fun observeDeepLinkEvents(
    context: Context,
    viewModel: DeepLinkViewModel,
    owner: LifecycleOwner,
    fragmentManager: FragmentManager,
    sessionId: String?,
    inst: MessengerInstance,
    onDismiss: () -> Unit,
) = setupDeepLinkViewModelHelper(context, viewModel, owner, fragmentManager, sessionId, inst, onDismiss)

fun setupDeepLinkObserver(
    context: Context,
    viewModel: DeepLinkViewModel,
    owner: LifecycleOwner,
    fragmentManager: FragmentManager,
    sessionId: String?,
    inst: MessengerInstance,
    onDismiss: () -> Unit,
) = setupDeepLinkViewModelHelper(context, viewModel, owner, fragmentManager, sessionId, inst, onDismiss)
