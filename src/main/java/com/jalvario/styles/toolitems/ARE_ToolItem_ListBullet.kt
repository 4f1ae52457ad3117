/*
 * A toolbar item that pairs the BULLET icon with ARE_Style_ListBullet, built from its button.
 */
package com.jalvario.styles.toolitems

import android.widget.ImageView
import com.jalvario.styles.IARE_Style
import com.jalvario.styles.toolitems.styles.ARE_Style_ListBullet

/** Toolbar button: Bullet list. */
class ARE_ToolItem_ListBullet : ARE_ToolItem_Abstract(ToolIconDrawable.Kind.BULLET) {
    /**
     * Runs once, from getView, when the button is first built.
     */
    override fun createStyle(imageView: ImageView): IARE_Style = ARE_Style_ListBullet(imageView)
}
