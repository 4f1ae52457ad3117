package bookmarks

import api.ErrorHandlingCallback
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.bookmark.GetBookmarkResponse
import com.zentatra.medace.ui.peltetix.basicscience.MyBookmarkFragment

/**
 * The BS bookmark list's answers: [mode] 0 a first page (replaces the list), 1 a further page
 * (appended). The next offset is kept for the following page; none means the list is complete.
 */
class BookmarkListObserver(private val fragment: MyBookmarkFragment, private val mode: Int) :
    ErrorHandlingCallback<GetBookmarkResponse>(null, fragment) {

    override fun onLoading(data: GetBookmarkResponse?) {
        super.onLoading(data)
        if (mode == 0) fragment.isLoading = true else fragment.isPageLoading = true
    }

    override fun onSuccess(data: GetBookmarkResponse?) {
        super.onSuccess(data)
        val viewModel = fragment.viewModel
        if (mode == 0) viewModel.loadedItems.clear()
        data?.bmks?.let { viewModel.loadedItems.addAll(it) }
        fragment.baseVerticalAdapter.submitList(viewModel.loadedItems.toList())
        fragment.showMessage(fragment.getString(R.string.no_bookmark_found), viewModel.loadedItems.isEmpty())
        val next = data?.nextoffset
        // With no next offset there is nothing more to load: the scroll listener stays waiting.
        fragment.isLoading = mode == 0 && next == null
        fragment.isPageLoading = next == null
        if (next != null) viewModel.pageNo = next
    }

    override fun onError(error: ServerError?, data: GetBookmarkResponse?, expected: Int?, throwable: Throwable?) {
        super.onError(error, data, expected, throwable)
        fragment.isLoading = false
        fragment.isPageLoading = false
        fragment.showError(error, throwable?.message ?: fragment.getString(R.string.something_went_wrong))
    }
}
