/*
 * A message-header meta-info view that gives its parent class a data helper, the six views shown
 * dynamically, and the constraints for the tally text. The helper defaults to one built on this
 * view and can be replaced through setDataPresenter, and dataHelper returns whichever helper was
 * set last.
 */
package com.belrozo.videobox.view.mm.message.messageHeader

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrozo.videobox.view.mm.MMMessageItem
import us.zoom.proguard.ActivityUtils
import us.zoom.proguard.MsgMetaInfoDataHelper
import us.zoom.proguard.TemplateMsgMetaInfoDataHelper

class TemplateMsgMetaInfoView(
    context: Context, 
    attrs: AttributeSet? = null
) : AbsDynamicMsgMetaInfoView(context, attrs, 1) {

    private var metaInfoDataHelper: MsgMetaInfoDataHelper = TemplateMsgMetaInfoDataHelper(this)

    override fun getScreenNameAnchorId(): Int {
        return tallyLabelId
    }

    fun setDataPresenter(presenter: MsgMetaInfoDataHelper) {
        metaInfoDataHelper = presenter
    }

    override val dataHelper: MsgMetaInfoDataHelper get() {
        return metaInfoDataHelper
    }

    /**
     * Builds a new array on every read, in this order: the four tally views, the others label,
     * then the bookmark label.
     */
    override val dynamicViewChildren: Array<View> get() {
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

    override fun setTallyTextViewConstaints(txtConstraint: ConstraintLayout.LayoutParams) {
        txtConstraint.startToEnd = txtScreenNameId
        // Zero is ConstraintLayout's parent id, so the text is pinned to the parent's top and sits
        // between the screen name and the edited label, 3dp after the screen name.
        txtConstraint.topToTop = 0
        txtConstraint.endToStart = editedLabelId
        txtConstraint.setMarginStart(ActivityUtils.dpToPx(context, 3f))
    }

}
