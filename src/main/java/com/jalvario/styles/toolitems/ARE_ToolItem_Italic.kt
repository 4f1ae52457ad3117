/*
 * A toolbar item that pairs the ITALIC icon with ARE_Style_Italic, built from its button.
 */
package com.jalvario.styles.toolitems

import android.widget.ImageView
import com.jalvario.styles.IARE_Style
import com.jalvario.styles.toolitems.styles.ARE_Style_Italic

/** Toolbar button: Italic text. */
class ARE_ToolItem_Italic : ARE_ToolItem_Abstract(ToolIconDrawable.Kind.ITALIC) {
    /**
     * Runs once, from getView, when the button is first built.
     */
    override fun createStyle(imageView: ImageView): IARE_Style = ARE_Style_Italic(imageView)
}
