/*
 * Opens when a notification is tapped, logs each notification response from its view model and
 * passes control to navigateFromNotification to pick the next screen.
 */
package com.zentatra.medace.ui.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import coroutines.ScopeProvider
import databinding.FragmentNotificationBinding
import kotlinx.coroutines.flow.collectLatest
import app.notification.HiltBaseFragment
import app.notification.NotificationFragmentArgs
import app.notification.navigateFromNotification
import timber.log.Timber

class NotificationFragment :
    HiltBaseFragment<FragmentNotificationBinding>() {

    private val args: NotificationFragmentArgs by navArgs()

    /** The arguments (the tapped notification), as the forwarding code reads them. */
    val argsDelegate: Lazy<NotificationFragmentArgs>
        get() = lazyOf(args)

    /**
     * The JVM getter is renamed because the default getViewModel would clash with the overridden
     * getViewModel below, which returns a different type.
     */
    @get:JvmName("getNotificationsViewModel")
    val viewModel by viewModels<NotificationsViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationBinding
        get() = FragmentNotificationBinding::inflate

    override fun getViewModel(): BaseViewModel? = null

    override fun initViews() {
        setToolbarBackButton(false)
        ScopeProvider.scopeFor(this).launchWhenActive {
            // collectLatest cancels handling of an older value when a newer one arrives; each
            // value is logged at error level under the notifications tag.
            viewModel.notificationResponse.collectLatest {
                Timber.tag("notifications").e(it.toString())
            }
        }
        // The notification's route (or the dashboard, login or get-started screen) opens next.
        navigateFromNotification()

    }

}
