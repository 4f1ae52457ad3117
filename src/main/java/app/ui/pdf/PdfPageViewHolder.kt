/*
 * Page view holder that adds a tagged child ImageView and a solid-colour placeholder drawable to
 * the base holder.
 */
package app.ui.pdf

import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.widget.ImageView

import app.pdf.PdfPageManager

class PdfPageViewHolder(
    pageRenderer: ImageView, pageSourceManager: PdfPageManager, pageSize: Size
) : BasePdfPageViewHolder(pageRenderer, pageSourceManager, pageSize) {
    /**
     * If no view carries this tag, construction throws because the field is non-null.
     */
    val containerView: ImageView = itemView.findViewWithTag("DefaultPdfPageAdapterContainer")
    val placeholderDrawable = ColorDrawable(0xFFFFFF)

}
