package app.ui.pdf

import android.content.Context
import android.graphics.Color
import android.util.Size
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.asynctask.PdfPageRenderTask

/**
 * The page list of the PDF viewer: one white ImageView per page, sized itemSize. A page shows its
 * cached bitmap, or is rendered in the background (PdfPageRenderTask) and shown when ready.
 */
class DefaultPdfPageAdapter(private val context: Context) : PdfPageAdapter<PdfPageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = itemSize ?: Size(parent.width, parent.width)
        val page = ImageView(context).apply {
            // PdfPageViewHolder finds its page view by this tag.
            tag = "DefaultPdfPageAdapterContainer"
            layoutParams = RecyclerView.LayoutParams(size.width, size.height)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setBackgroundColor(Color.WHITE)
        }
        return PdfPageViewHolder(page, renderer!!, size)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pageHolder = holder as PdfPageViewHolder
        pageHolder.currentPage = position
        val documentRenderer = renderer ?: return
        val cached = documentRenderer.bitmapCache.bitmaps[position]
        if (cached != null) {
            pageHolder.showPage(cached)
            return
        }
        pageHolder.containerView.setImageDrawable(pageHolder.placeholderDrawable)
        val pdf = documentRenderer.renderer ?: return
        val size = pageHolder.pageSize
        if (size.width <= 0 || size.height <= 0) return
        // The task starts itself; it skips the page if the holder shows another one by then.
        PdfPageRenderTask(pageHolder, pdf, position, size)
    }
}
