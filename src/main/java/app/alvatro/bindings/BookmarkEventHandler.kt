package app.alvatro.bindings

import com.zentatra.medace.api.pelviren.list.QuestionList
import com.zentatra.medace.model.TpBookmarkFilterDataModel
import com.zentatra.medace.model.WebViewRequestModel
import com.zentatra.medace.ui.peltetix.testprep.TPMyBookMarkFragment

// type 0: a filter was chosen, 1: a web view item was unbookmarked, otherwise a question was unbookmarked
class BookmarkEventHandler(
    private val fragment: TPMyBookMarkFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (type) {
            0 -> {
                with(input as TpBookmarkFilterDataModel) {
                    fragment.apply {
                        // Paging is reset and items cleared before the filter is stored and
                        // reloaded, so the new results replace the old ones instead of extending
                        // them.
                        viewModel.currentOffset = 0
                        viewModel.selectedItems.clear()
                        refreshVerticalList()
                        viewModel.selectedFilter = this@with
                        refreshBookmarks()
                    }
                }
            }
            1 -> {
                val model = input as WebViewRequestModel
                // Without a bookmark id the item is dropped locally by its block id
                if (model.bookmarkId.isNullOrEmpty()) {
                    with(fragment) {
                        val matches = viewModel.selectedItems.filter { it.id == model.blockId }
                        // Only the first match is removed. When a bookmark id is present, this
                        // handler does nothing.
                        if (matches.isNotEmpty()) {
                            viewModel.selectedItems.remove(matches.first())
                        }
                        refreshVerticalList()
                        showNoDataMessage(viewModel.selectedItems.isEmpty())
                    }
                }
            }
            else -> {
                val question = input as QuestionList
                // Without a bookmark id the item is dropped locally by its parent block id
                if (question.bmkId.isNullOrEmpty()) {
                    with(fragment) {
                        // Here the match is on parent block id, while the web view case compares
                        // the item id with the block id.
                        val matches = viewModel.selectedItems.filter { it.pblockId == question.pblockid }
                        if (matches.isNotEmpty()) {
                            viewModel.selectedItems.remove(matches.first())
                        }
                        refreshVerticalList()
                        showNoDataMessage(viewModel.selectedItems.isEmpty())
                    }
                }
            }
        }
    }
}
