package com.belrozo.videobox.view.mm.message.messageHeader

import android.content.Context
import android.util.AttributeSet

import us.zoom.proguard.MMMessageDataPresenter
import us.zoom.proguard.MessageDataHelper
import us.zoom.proguard.OnMsgInfoViewUpdatedListener

/**
 * Base for message meta info views that are built from the dynamically created children of
 * [AbsMessageTitlebar] instead of an inflated layout. Override the default functionality
 * of [AbsMessageTitlebar] where needed.
 */
abstract class AbsDynamicMsgMetaInfoView(
    context: Context,
    attrs: AttributeSet? = null,
    layoutMode: Int
) : AbsMessageTitlebar(context, attrs, layoutMode) {
    
    /**
     * Assigned only after the base constructor has built the views, so overrides run from the base
     * init see it unset.
     */
    override val dataHelper: MessageDataHelper = MMMessageDataPresenter(this)
    
    /**
     * Zero makes setupLayout add dynamicViewChildren whatever the layout mode.
     */
    override val layoutResource: Int
        get() = 0
    
    open fun setOnTitlebarUpdatedListener(onMsgInfoViewUpdatedListener: OnMsgInfoViewUpdatedListener) {
        // A subclass may override dataHelper with another helper type, and then the listener is
        // not set.
        if (dataHelper is MMMessageDataPresenter) {
            (dataHelper as MMMessageDataPresenter).setOnMsgInfoViewUpdatedListener(onMsgInfoViewUpdatedListener)
        }
    }
}
