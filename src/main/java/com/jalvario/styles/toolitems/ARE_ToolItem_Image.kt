package com.jalvario.styles.toolitems

import android.widget.ImageView
import com.jalvario.styles.toolitems.styles.ARE_Style_Image

/** Toolbar button that inserts an image (the screen picks the picture; see [ARE_Style_Image]). */
class ARE_ToolItem_Image : ARE_ToolItem_Abstract(ToolIconDrawable.Kind.IMAGE) {
    override fun createStyle(imageView: ImageView): ARE_Style_Image = ARE_Style_Image(imageView)

    override val style: ARE_Style_Image
        get() = super.style as ARE_Style_Image
}
