package app.ui.pdf

import android.app.Activity
import android.graphics.Bitmap
import android.util.Size
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.asynctask.PdfDocumentRenderer
import app.pdf.PdfPageManager
import app.pdf.PdfPageSource

/**
 * The ImageView's context must be an Activity, or construction throws.
 */
abstract class BasePdfPageViewHolder(
    pageRenderer: ImageView,
    pageSourceManager: PdfPageManager,
    pageSize: Size
) : RecyclerView.ViewHolder(pageRenderer), PdfPageSource {
    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    val activity = pageRenderer.context as Activity
    var currentPage: Int = -1
    val pageSourceManager: PdfPageManager = pageSourceManager
    val pageSize = pageSize

    /**
     * Results for a page this holder no longer shows are dropped.
     */
    fun setPageBitmap(pageNo: Int, bitmap: Bitmap?) {
        if (currentPage == pageNo && bitmap != null) {
            // pageSourceManager must be a PdfDocumentRenderer here, or this cast throws.
            val cache = (pageSourceManager as PdfDocumentRenderer).bitmapCache
            val bitmaps = cache.bitmaps
            // An already cached page is neither counted again nor requeued.
            if (bitmaps[pageNo] == null) {
                // Evict the oldest cached pages while the cache is over its size limit
                while (cache.currentSize > 10240) {
                    val oldest = cache.pageQueue.poll() ?: break
                    bitmaps.remove(oldest)?.let { cache.currentSize -= it.byteCount }
                }
                cache.pageQueue.offer(pageNo)
                bitmaps[pageNo] = bitmap
                cache.currentSize += bitmap.byteCount
            }
            // Shown on the main thread, if the holder still shows that page by then.
            this.activity.runOnUiThread {
                if (currentPage == pageNo) showPage(bitmap)
            }
        }
    }

    /** Puts the rendered page into the page view (the holder's ImageView). */
    open fun showPage(bitmap: Bitmap) {
        (itemView as? ImageView)?.setImageBitmap(bitmap)
    }
}
