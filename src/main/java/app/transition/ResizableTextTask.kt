/*
 * Runnable that, when run, calls setResizableText on the stored TextView with the stored text,
 * line limit, expanded state and callback.
 */
package app.transition

import android.widget.TextView
import filters.setResizableText

class ResizableTextTask(
    val textView: TextView,
    val fullText: String,
    val maxLines: Int,
    val expanded: Boolean,
    val callback: Function1<*, *>
) : Runnable {

    override fun run() {
        textView.setResizableText(fullText, maxLines, expanded, callback)
    }

}
