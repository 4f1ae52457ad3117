/*
 * Handles server results for the bookmark screen and applies them to the fragment's view model and
 * list. Type 0 treats the data as a page of bookmarks: it tags each one with the selected header,
 * appends them, resubmits the list and stores the next offset. Any other type treats success as a
 * removal, drops the removed item and logs an analytics event.
 */
package app.alvatro.bindings

import android.widget.Toast

import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.bookmark.tp.TpBookmarkListResponse
import com.zentatra.medace.ui.peltetix.testprep.TPMyBookMarkFragment

import api.ErrorHandlingCallback

// type 0 handles a loaded bookmark page, any other type a removed bookmark
class BookmarkListCallback(private val fragment: TPMyBookMarkFragment, private val type: Int) :
    ErrorHandlingCallback<Any?>(if (type == 1) "" else null, fragment) {

    override fun onSuccess(data: Any?) {
        when (type) {
            0 -> {
                val response = data as TpBookmarkListResponse?
                super.onSuccess(response)
                if (response != null) {
                    fragment
                        .viewModel.apply {
                            // map is used only for its side effect, setting each bookmark's
                            // filedType to the current header before the page is appended.
                            response.bmks.map { bmk ->
                                bmk.filedType = selectedHeader.value
                            }
                            selectedItems.addAll(response.bmks)
                        }

                    // A copy is submitted, so the adapter receives a new list instance rather than
                    // the mutable list the view model keeps growing.
                    fragment.verticalAdapter.submitList(fragment.viewModel.selectedItems.toList())

                    if (!response.chapterList.isNullOrEmpty()) {
                        fragment.viewModel.subjectFilters = response.chapterList
                    }

                    // The empty message shows only for an empty list at offset 0, so a later page
                    // that adds nothing while the offset is 20 keeps it hidden.
                    fragment.showMessage(
                        message = fragment.getString(R.string.no_bookmark_found),
                        show = fragment.viewModel.selectedItems.isEmpty() && fragment.viewModel.currentOffset == 0
                    )

                    fragment.apply {
                        // A null next offset marks the last page and leaves currentOffset
                        // unchanged; otherwise the offset moves forward for the next request.
                        if (response.nextoffset == null) {
                            isInitialLoad = true
                        } else {
                            isInitialLoad = false
                            fragment.viewModel.currentOffset = response.nextoffset
                        }
                    }
                }
            }
            else -> {
                super.onSuccess(data)
                fragment
                    .viewModel
                    .run {
                        // Only the first item whose blkId equals removedBookmarkId is removed, and
                        // a missing match leaves the list as it is.
                        val filterId = removedBookmarkId.value
                        val source = selectedItems
                        val matches = source.filter { it.blkId == filterId }
                        if (matches.isNotEmpty()) {
                            source.remove(matches.first())
                        }
                        hashMapOf("bookmarked_asset_type" to "mcq_videos_notes").also {
                            fragment.trackEvent("tp_mc_asset_bookmarked_removed", it)
                        }
                        // The run block yields whether the list is now empty, and apply receives
                        // that flag as this to toggle the message.
                        selectedItems.isEmpty()
                    }.apply {
                        fragment.showMessage(
                            message = fragment.getString(R.string.no_bookmark_found),
                            show = this
                        )
                    }
                fragment.refreshVerticalList()
            }
        }
    }

    override fun onError(
        error: ServerError?,
        data: Any?,
        responseCode: Int?,
        throwable: Throwable?
    ) {
        when (type) {
            0 -> {
                // A page load failure goes to the fragment's error view, while a removal failure
                // only shows a short toast.
                super.onError(error, data as TpBookmarkListResponse?, responseCode, throwable)
                fragment.showError(error, throwable?.message)
            }
            else -> {
                super.onError(error, data as Unit?, responseCode, throwable)
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.requireContext().resources.getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
