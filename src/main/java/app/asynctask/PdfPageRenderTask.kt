/*
 * Renders one PDF page to a bitmap in the background and hands it to the page's view holder, but
 * only if the holder still shows that page when the work runs; otherwise the task cancels itself
 * and nothing is delivered.
 */
package app.asynctask

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.util.Size
import app.pdf.PdfPageSource
import app.pdf.TaskStatus
import app.ui.pdf.BasePdfPageViewHolder
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter", "unused")
class PdfPageRenderTask(
        private val listener: PdfPageSource,
        private val renderer: PdfRenderer,
        private val pageIndex: Int,
        private val size: Size
): BackgroundTask() {
    var currentPage : PdfRenderer.Page? = null

    /**
     * The listener must be a BasePdfPageViewHolder; the local currentPage is the holder's page
     * index, while this.currentPage is the open PdfRenderer page.
     */
    override fun doInBackground(params: Array<out Any>?): Any? {
        Thread.sleep(32)
        val holder = listener as BasePdfPageViewHolder
        val currentPage = holder.currentPage
        var renderedBitmap: Bitmap? = null
        if(currentPage == pageIndex){
            // PdfRenderer allows one open page at a time, so any earlier page is closed before
            // opening this one.
            this.currentPage?.close()

            this.currentPage = renderer.openPage(pageIndex)
            renderedBitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
            this.currentPage?.render(renderedBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            this.currentPage?.close()
        } else {
            // the page is no longer the current one, so this task is cancelled
            val j = job
            if (preExecuteJob != null && j != null) {
                // Setting debug makes executeTask skip onPostExecute, so the stale task delivers
                // nothing to the holder.
                debug = true
                status = TaskStatus.FINISHED
                if (j.isCompleted) {
                    GlobalScope.launch(Dispatchers.Main) {
                        awaitJob()
                    }
                }
                preExecuteJob?.cancel(CancellationException("PreExecute: Coroutine Task cancelled"))
                /** Cancel AsyncTask Coroutine Job */
                job?.cancel(CancellationException("doInBackground: Coroutine Task cancelled"))
                log("$name has been cancelled.")
                return renderedBitmap
            }
            log("$name has already been cancelled/finished/not yet started.")
        }
        return renderedBitmap
    }

    init {
        // A single-thread executor is created only when none is set, and the task starts running
        // as soon as it is constructed.
        if (executor == null) {
            val threadExecutor = Executors.newSingleThreadExecutor()
            executor = threadExecutor.asCoroutineDispatcher()
        }
        /** execute task here */
        execute(executor!!)
    }

    /**
     * The result may be null, for example when rendering was skipped, and is passed on with the
     * page index.
     */
    override fun onPostExecute(result: Any?) {
        val bitmap: Bitmap? = result as Bitmap?
        (listener as BasePdfPageViewHolder).setPageBitmap(pageIndex, bitmap)
    }


}
