/*
 * Serves as the callback for two different requests on the bookmark screen, chosen by quiz. When
 * quiz is 0 it handles a page of the bookmark list. Any other value handles the result of removing
 * a bookmark. Both branches read and change the fragment's view model bookmarks list and its
 * vertical adapter. The removal branch calls requireContext on failure, so that path expects the
 * fragment to still be attached.
 */
package app.peltetix.components

import android.widget.Toast
import com.zentatra.medace.R
import api.ErrorHandlingCallback
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.bookmark.Bookmark
import com.zentatra.medace.api.bookmark.GetBookmarkResponse
import com.zentatra.medace.constants.BookMarksType
import com.zentatra.medace.ui.peltetix.basicscience.MyBookmarkFragment

class BookmarkCallback(
    private val fragment: MyBookmarkFragment,
    private val quiz: Int
) : ErrorHandlingCallback<Any?>(if (quiz == 1) "" else null, fragment) {

    override fun onError(error: ServerError?, response: Any?, code: Int?, throwable: Throwable?) {
        when (quiz) {
            0 -> {
                // The response is cast to the list type before it is handed to the base handler. A
                // value of any other non-null type throws ClassCastException here.
                super.onError(error, response as GetBookmarkResponse?, code, throwable)
                fragment.showError(error, throwable?.message)
                // Only the CUSTOM_TEST type fills the list on failure, with three Bookmark("10")
                // entries. Every other type leaves the list as it was.
                if (fragment.args.type == BookMarksType.CUSTOM_TEST) {
                    val bookmarks = arrayOf(Bookmark("10"), Bookmark("10"), Bookmark("10"))
                    val finalList = bookmarks.toMutableList()
                    fragment.verticalAdapter.submitList(finalList.toList())
                }
            }
            else -> {
                super.onError(error, response as Unit?, code, throwable)
                // requireContext throws if the fragment is detached by the time the error arrives.
                val context = fragment.requireContext()
                Toast.makeText(
                    context,
                    fragment.requireContext().resources.getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onSuccess(response: Any?) {
        when (quiz) {
            0 -> {
                val bookmarkResponse = response as GetBookmarkResponse?
                super.onSuccess(bookmarkResponse)
                bookmarkResponse?.let { item ->
                    val viewModel = fragment.viewModel
                    val bookmarkList = item.bmks
                    // Each page is appended, so earlier pages stay in the view model list and the
                    // adapter always receives the whole accumulated list.
                    viewModel.bookmarks.addAll(bookmarkList)
                    fragment.verticalAdapter.submitList(fragment.viewModel.bookmarks.toList())
                    // The empty message is shown only when nothing has been loaded and offset is
                    // still 0. For example, an empty list with offset 20 keeps the message hidden.
                    val isListEmpty =
                        fragment.viewModel.bookmarks.isEmpty() && fragment.viewModel.offset == 0
                    fragment.showMessage(
                        fragment.getString(R.string.no_bookmark_found),
                        isListEmpty
                    )
                    // A null nextoffset marks the last page. Otherwise the offset moves to the
                    // start of the next page for the following request.
                    if (item.nextoffset == null) {
                        fragment.isLastPage = true;
                    } else {
                        fragment.isLastPage = false;
                        fragment.viewModel.offset = item.nextoffset!!
                    }
                }
            }
            else -> {
                super.onSuccess(response as Unit?)
                // Only the first bookmark whose blkId equals the pending id is removed. If none
                // match, the list is left unchanged but is still resubmitted.
                val post_id = fragment.viewModel.bookmarkIdToRemove.value
                val mutableList = fragment.viewModel.bookmarks
                val matches = mutableList.filter {
                    post_id == it.blkId
                }
                if (matches.isNotEmpty()) {
                    mutableList.remove(matches[0])
                }
                val property = HashMap<String, Any?>()
                val type = fragment.args.type
                // Maps the screen's bookmark type to an analytics label. Any type not listed here
                // is reported as "qbanks".
                property["bookmarked_asset_type"] = when (type) {
                    BookMarksType.VIDEOS -> "videos"
                    BookMarksType.MODULES -> "modules"
                    BookMarksType.FLASHCARDS -> "flashcards"
                    BookMarksType.NOTES -> "notes"
                    BookMarksType.EBOOK -> "ebook"
                    BookMarksType.CUSTOM_TEST -> "custom_test"
                    else -> "qbanks"
                }
                fragment.trackEvent("bs_mc_asset_bookmarked_removed", property)
                // A copy of the list is submitted rather than the live mutable list.
                fragment.verticalAdapter.submitList(mutableList.toList())
                fragment.refreshVerticalList()
            }
        }
    }
}
