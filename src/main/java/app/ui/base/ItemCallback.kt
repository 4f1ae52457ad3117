package app.ui.base

import app.listener.IndexedObjectListener

/**
 * Sends clicks from one adapter back to the host fragment's handler for that list.
 */
class ItemCallback(
    private val host: BaseMultiListFragment<*, *, *, *>,
    private val mode: Int
) : IndexedObjectListener {

    // Mode 0 forwards to the horizontal list handler, any other mode to the vertical one.
    override fun onItemClick(position: Int, item: Any) {
        // The adapter hands back the items it was given, so they have the list's item type.
        @Suppress("UNCHECKED_CAST")
        val typedHost = host as BaseMultiListFragment<Any, *, Any, *>
        when (mode) {
            0 -> typedHost.onHorizontalItemClick(position, item)
            else -> typedHost.onVerticalItemClick(position, item)
        }
    }
}
