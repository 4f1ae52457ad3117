/*
 * Holds one of two bookmark-manager calls, chosen by quiz. When quiz is 0 it deletes the bookmark
 * with the given id string and returns whatever deleteBookmark returns. Any other value builds a
 * bookmark-list request from a GetBookmarkRequest and returns it as LiveData.
 */
package app.peltetix.components

import app.bookmark.BookmarkListContinuation
import app.pelviren.internal.IndexedLambda
import com.zentatra.medace.api.bookmark.GetBookmarkRequest
import com.zentatra.medace.ui.peltetix.basicscience.BookMarkViewModel
import flows.FlowBuilder
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map

class BookmarkRequestFunction(private val bookMarkViewModel: BookMarkViewModel, private val quiz: Int) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        return when (quiz) {
            0 -> {
                val id = param as String
                bookMarkViewModel.bookmarkManager.deleteBookmark(id)
            }
            else -> {
                val request = param as GetBookmarkRequest
                val value = bookMarkViewModel.bookmarkManager
                val continuation = BookmarkListContinuation(value.repo, value.apiUtils.getJsonHeaders(), request, null)
                // The flow's items are mapped through bookmarksLambda before asLiveData, so
                // observers receive the mapped form.
                FlowBuilder.build(continuation).map(IndexedLambda.bookmarksLambda).asLiveData()
            }
        }
    }
}
