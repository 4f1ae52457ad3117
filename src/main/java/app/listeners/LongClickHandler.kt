/*
 * Handles long clicks by type: type 0 asks a ShortcutClickHandler to request deletion of a
 * UserShortCuts entry, and any other type forwards to ZMQuickSearchAdapter.d and returns its
 * result as the consumed flag.
 */
package app.listeners

import android.view.View
import app.dashboard.ShortcutClickHandler
import com.zentatra.medace.model.UserShortCuts
import us.zoom.proguard.l3_2
import us.zoom.uicommon.widget.recyclerview.ZMQuickSearchAdapter

class LongClickHandler(
    val listener: Any,
    val param: Any, val index: Int, val type: Int
) : View.OnLongClickListener {
    override fun onLongClick(p0: View?): Boolean {
        return when (type) {
            0 -> {
                param as UserShortCuts
                listener as ShortcutClickHandler
                listener.onShortcutDeleteRequest(index, param)
                // Returning true consumes the long click so no regular click follows.
                true
            }

            else -> {
                // Delegates to the adapter's static long-click handler
                ZMQuickSearchAdapter.d(
                    listener as ZMQuickSearchAdapter,
                    param as l3_2.c_2,
                    index,
                    p0
                )
            }
        }
    }
}
