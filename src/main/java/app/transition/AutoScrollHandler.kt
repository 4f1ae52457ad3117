/*
 * Main-looper Handler that moves the held RecyclerView to its next item on each message, whatever
 * the message holds.
 */
package app.transition

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.zentatra.medace.ui.common.component.AutoScrollableRecyclerView
import java.lang.ref.WeakReference

class AutoScrollHandler(autoScrollableRecyclerView: AutoScrollableRecyclerView) : Handler(Looper.getMainLooper()) {
    /**
     * Held weakly so queued messages never keep the view alive; once it is collected, messages do
     * nothing.
     */
    val viewRef = WeakReference(autoScrollableRecyclerView)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val awsomeRecyclerView = viewRef.get()
        awsomeRecyclerView?.scrollToNextItem()
    }
}
