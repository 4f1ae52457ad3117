/*
 * A toolbar item that pairs the NUMBER icon with ARE_Style_ListNumber, built from its button.
 */
package com.jalvario.styles.toolitems

import android.widget.ImageView
import com.jalvario.styles.IARE_Style
import com.jalvario.styles.toolitems.styles.ARE_Style_ListNumber

/** Toolbar button: Numbered list. */
class ARE_ToolItem_ListNumber : ARE_ToolItem_Abstract(ToolIconDrawable.Kind.NUMBER) {
    /**
     * Runs once, from getView, when the button is first built.
     */
    override fun createStyle(imageView: ImageView): IARE_Style = ARE_Style_ListNumber(imageView)
}
