/*
 * Message header built from the inflated zm_message_titlebar_sender, because STYLE_TYPE_TWO with a
 * nonzero layout makes the base class inflate. One MMMessageDataPresenter serves as the data
 * helper and takes the updated listener.
 */
package com.belrozo.videobox.view.mm.message.messageHeader

import android.content.Context
import android.util.AttributeSet

import us.zoom.proguard.MMMessageDataPresenter
import us.zoom.proguard.MessageDataHelper
import us.zoom.proguard.OnMsgInfoViewUpdatedListener
import us.zoom.videomeetings.R

class CommMsgMetaInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsMessageTitlebar(
    context,
    attrs,
    0,
    AbsMessageTitlebar.STYLE_TYPE_TWO
) {
    
        /**
         * Helper for handling Data setting for view.
         */
        private val messagePresenter = MMMessageDataPresenter(this)
        
        /**
         * Assigned only after the base constructor has built the layout, so dataHelper is unset
         * during that step.
         */
        override val dataHelper: MessageDataHelper = messagePresenter
        
        override val layoutResource: Int
            get() = R.layout.zm_message_titlebar_sender
        
        override fun findViews(context: Context) {
            super.findViews(context)
        }
        
        fun setOnTitlebarUpdatedListener(onMsgInfoViewUpdatedListener: OnMsgInfoViewUpdatedListener) {
            messagePresenter.setOnMsgInfoViewUpdatedListener(onMsgInfoViewUpdatedListener)
        }
}
