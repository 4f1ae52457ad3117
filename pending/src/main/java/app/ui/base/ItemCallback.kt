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
        when (mode) {
            0 -> host.onHorizontalItemClick(position, item)
            else -> host.onVerticalItemClick(position, item)
        }
    }
}
