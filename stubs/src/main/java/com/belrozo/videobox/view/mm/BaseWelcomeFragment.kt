package com.belrozo.videobox.view.mm

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.deeplink.DeepLinkViewModel
import us.zoom.proguard.BaseDialogFragment
import us.zoom.proguard.ChatOption
import us.zoom.proguard.DeepLinkRepository
import us.zoom.proguard.DeepLinkViewModelFactory
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.ZmNavigator
import us.zoom.videomeetings.R

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.BaseWelcomeFragment (not served): the
 * welcome page shown when a chat share link is opened. It greets the user and shares the
 * activity's deep-link view model with subclasses.
 */
abstract class BaseWelcomeFragment : BaseDialogFragment() {
    abstract val messengerInst: MessengerInstance
    abstract val navContext: ZmNavigator
    abstract val chatOption: ChatOption

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setText(R.string.zm_share_link_welcome)
        }

    /** The activity's deep-link view model, or null when the fragment has no activity. */
    fun getDeepLinkViewModel(): DeepLinkViewModel? {
        val activity = activity ?: return null
        val factory = DeepLinkViewModelFactory(DeepLinkRepository.getInstance(), messengerInst)
        return ViewModelProvider(activity, factory)[DeepLinkViewModel::class.java]
    }
}
