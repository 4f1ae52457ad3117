package com.jalvario.styles.toolitems

import android.widget.ImageView
import com.jalvario.styles.IARE_Style
import com.jalvario.styles.toolitems.styles.ARE_Style_Link

/** Toolbar button: Adds or edits a link. */
class ARE_ToolItem_Link : ARE_ToolItem_Abstract(ToolIconDrawable.Kind.LINK) {
    override fun createStyle(imageView: ImageView): IARE_Style = ARE_Style_Link(imageView)
}
