/*
 * Opens a PDF read-only with PdfRenderer and, at construction, sizes pages to a given width using
 * the first page's aspect ratio.
 */
package app.asynctask

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Size
import app.pdf.PdfPageManager
import app.pdf.PdfPageSource
import java.io.File

@Suppress("DEPRECATION")
class PdfDocumentRenderer(filePath: File, size: Int) : PdfPageManager {
    private val cache = TaskQueueState<PdfPageSource, Unit, Bitmap?>()
    /** The page bitmap cache the page holders fill and trim. */
    val bitmapCache: TaskQueueState<PdfPageSource, Unit, Bitmap?>
        get() = cache
    private var pageSize: Size = Size(0, 0)
    var renderer: PdfRenderer? = null

    init {
        val fileDescriptor: ParcelFileDescriptor
        filePath.also {
            fileDescriptor = ParcelFileDescriptor.open(
                    it,
                    ParcelFileDescriptor.MODE_READ_ONLY)
            try {
                renderer = PdfRenderer(fileDescriptor)
                pageSize = sizeForWidth(size)
            } catch (e: Exception) {
                // If the renderer exists, closing it releases the descriptor too; otherwise the
                // descriptor is closed directly, and the error is rethrown.
                renderer?.close() ?: fileDescriptor.close()
                renderer = null
                throw e
            }
        }
    }

    fun sizeForWidth(width: Int): Size {
        val page = renderer?.openPage(0)
        var height = 0
        if (page != null) {
            // Multiplying before dividing keeps integer precision: width 1080 on a 612x792 page
            // gives 1080*792/612 = 1397; without a renderer the height stays 0.
            height = width * page.height / page.width
            page.close()
        }
        return Size(width, height)
    }
}
