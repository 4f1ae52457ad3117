/*
 * Handles a tap on a bookmark child. It flips the child's isChecked, rebinds that row through the
 * parent holder's adapter, then forwards the item, group and child to the outer listener, tagged
 * R.id.card_child_item.
 */
package app.peltetix.bookmarks

import com.zentatra.medace.R
import com.zentatra.medace.api.peltetix.basicscience.PlayListBookmarkChildData
import app.listener.RangeChangeListener

class ChildCheckListener(private val parent: BookmarkViewHolder, private val clickListener: RangeChangeListener):
    RangeChangeListener {
    override fun onRangeChanged(item: Any?, group: Int, child: Int, view: Any?) {
        val item = item as PlayListBookmarkChildData
        item.isChecked = !item.isChecked
        parent.bookMarksAdapter.notifyItemChanged(child)
        clickListener.onRangeChanged(item,group,child,R.id.card_child_item)
    }
}
