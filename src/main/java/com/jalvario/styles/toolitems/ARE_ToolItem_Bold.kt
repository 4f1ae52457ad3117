/*
 * A toolbar item that pairs the BOLD icon with ARE_Style_Bold, built from its button.
 */
package com.jalvario.styles.toolitems

import android.widget.ImageView
import com.jalvario.styles.IARE_Style
import com.jalvario.styles.toolitems.styles.ARE_Style_Bold

/** Toolbar button: Bold text. */
class ARE_ToolItem_Bold : ARE_ToolItem_Abstract(ToolIconDrawable.Kind.BOLD) {
    /**
     * Runs once, from getView, when the button is first built.
     */
    override fun createStyle(imageView: ImageView): IARE_Style = ARE_Style_Bold(imageView)
}
