package app.ui.base

import adapter.ItemAction
import app.listener.IndexedObjectListener

/**
 * The click listener handed to list adapters. A row reports (action, item, position): either to the
 * block given here, or, when built as ItemActionHandler(screen, kind), to the screen, which then
 * implements [Receiver] and tells its lists apart by kind.
 */
class ItemActionHandler private constructor(
    private val target: Any?,
    private val kind: Int,
    private val block: ((ItemAction, Any?, Int) -> Unit)?
) : IndexedObjectListener {

    constructor(target: Any?, kind: Int) : this(target, kind, null)

    constructor(block: (ItemAction, Any?, Int) -> Unit) : this(null, -1, block)

    /** A screen that handles the row actions of its lists itself. */
    interface Receiver {
        fun onItemAction(kind: Int, action: ItemAction, item: Any?, position: Int)
    }

    /** A plain tap on a row is its primary action. */
    override fun onItemClick(position: Int, item: Any?) {
        onAction(ItemAction.Primary, item, position)
    }

    fun onAction(action: ItemAction, item: Any?, position: Int) {
        val handler = block
        if (handler != null) {
            handler(action, item, position)
        } else {
            (target as Receiver).onItemAction(kind, action, item, position)
        }
    }
}
