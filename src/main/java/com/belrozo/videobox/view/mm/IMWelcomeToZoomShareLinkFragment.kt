/*
 * Supplies BaseWelcomeFragment with its messenger, navigator and chat-option singletons and closes
 * the page when the deep-link view model's loading event carries true. newInstance packs a session
 * id and a link id into the fragment arguments.
 */
package com.belrozo.videobox.view.mm

import android.os.Bundle
import android.view.View
import com.belrozo.videobox.deeplink.DeepLinkViewModel
import us.zoom.proguard.ChatOption
import us.zoom.proguard.ChatOptionImpl
import us.zoom.proguard.ConnectivityUtil
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.MessengerInstanceImpl
import us.zoom.proguard.ZmNavigator
import us.zoom.proguard.ZmNavigatorImpl

/**
 * @brief 外链落地欢迎页
 */
class IMWelcomeToZoomShareLinkFragment : BaseWelcomeFragment() {

    /**
     * Each getter calls getInstance on every access instead of keeping a field.
     */
    override val messengerInst: MessengerInstance
        get() = MessengerInstanceImpl.getInstance()

    override val navContext: ZmNavigator
        get() = ZmNavigatorImpl.getInstance()

    override val chatOption: ChatOption
        get() = ChatOptionImpl.getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val deepLinkViewModel: DeepLinkViewModel? = getDeepLinkViewModel()
        // Bound to viewLifecycleOwner, so the observer stops with the view; with no view model, no
        // observer is set and the page only closes by other means.
        deepLinkViewModel?.loadingData?.observe(viewLifecycleOwner) { actionEvent ->
            if (ConnectivityUtil.isActivityDestroyed(context)) return@observe
            // Close this page once an unhandled event reports true
            if (actionEvent != null && !actionEvent.hasBeenHandled) {
                // A null content ends the callback without dismissing.
                val shouldDismiss = actionEvent.contentIfNotHandled ?: return@observe
                if (shouldDismiss) dismiss()
            }
        }
    }

    companion object {
        const val TAG = "IMWelcomeToZoomShareLinkFragment"

        /**
         * Either id may be null; putString stores null under its key as is.
         */
        fun newInstance(sessionId: String?, linkId: String?): IMWelcomeToZoomShareLinkFragment {
            return IMWelcomeToZoomShareLinkFragment().apply {
                arguments = Bundle().also {
                    it.putString("SESSION_ID_KEY", sessionId)
                    it.putString("LINK_ID_KEY", linkId)
                }
            }
        }
    }
}
