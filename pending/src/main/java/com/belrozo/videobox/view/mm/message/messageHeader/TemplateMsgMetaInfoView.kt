package com.belrozo.videobox.view.mm.message.messageHeader

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.d_2
import com.belrozo.videobox.view.mm.MMMessageItem
import us.zoom.proguard.ActivityUtils
import us.zoom.proguard.MsgMetaInfoDataHelper
import us.zoom.proguard.TemplateMsgMetaInfoDataHelper

class TemplateMsgMetaInfoView(
    context: Context, 
    attrs: AttributeSet? = null
) : AbsDynamicMsgMetaInfoView(context, attrs, 1) {

    private var dataHelper: MsgMetaInfoDataHelper = TemplateMsgMetaInfoDataHelper(this)

    /**
     * The screen name is anchored to the tally label's id instead of its own default anchor.
     */
    override fun getScreenNameAnchorId(): Int {
        return getTallyLabelId()
    }

    fun setDataPresenter(presenter: MsgMetaInfoDataHelper) {
        dataHelper = presenter
    }

    override fun getDataHelper(): MsgMetaInfoDataHelper {
        return dataHelper
    }

    /**
     * These are the views this class reports as its dynamic children: four tally slots first, then
     * the overflow label, then the bookmark label.
     */
    override fun getDynamicViewChildren(): Array<View> {
        return arrayOf(
            getFirstTallyTV(),
            getSecondTallyTV(),
            getThirdTallyTV(), 
            getFourthTallyTV(),
            getLabelOthers(),
            getBookmarkLabelTV()
        )
    }

    override fun setMessageItem(data: MMMessageItem) {
        super.setMessageItem(data)
    }

    /**
     * The constraint fields point at the screen-name and edited-label view ids. The 3dp start
     * margin is converted to pixels for the current density.
     */
    override fun setTallyTextViewConstaints(txtConstraint: d_2) {
        txtConstraint.s = getTxtScreenNameId()
        txtConstraint.i = 0
        txtConstraint.u = getEditedLabelId()
        txtConstraint.setMarginStart(ActivityUtils.dpToPx(context, 3f))
    }

}
