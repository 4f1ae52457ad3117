/*
 * A toolbar item whose style sets centred AlignmentSpans on the paragraphs the selection touches.
 */
package com.jalvario.styles.toolitems

import android.text.Layout
import android.widget.ImageView
import com.jalvario.styles.IARE_Style
import com.jalvario.styles.toolitems.styles.ARE_Style_Alignment

/** Toolbar button: Centres paragraphs. */
class ARE_ToolItem_AlignmentCenter : ARE_ToolItem_Abstract(ToolIconDrawable.Kind.ALIGN_CENTER) {
    /**
     * The button shows as checked when the last alignment span at the cursor is centred.
     */
    override fun createStyle(imageView: ImageView): IARE_Style = ARE_Style_Alignment(imageView, Layout.Alignment.ALIGN_CENTER)
}
