package com.belrozo.videobox.view.mm.message.messageHeader

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Meta info view for add-on messages, built dynamically and showing only the screen name.
 * Uses part of the default implementation from [AbsMessageTitlebar].
 */
class AddonMsgMetaInfoView(
    context: Context,
    attrs: AttributeSet? = null
) : AbsDynamicMsgMetaInfoView(context, attrs, AbsMessageTitlebar.STYLE_TYPE_ONE) {
    
    /**
     * Only the screen name is created, so the other view fields stay null and their setters do
     * nothing.
     */
    override val dynamicViewChildren: Array<View>
        get() = arrayOf(
            createScreenNameView(),
        )
}
