package com.zentatra.medace.ui.peltetix.basicscience

import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.peltetix.components.BookmarkRequestFunction
import app.ui.base.BaseViewModel
import bookmarkusecase.BookmarkService
import com.zentatra.medace.api.bookmark.Bookmark
import com.zentatra.medace.api.bookmark.GetBookmarkRequest
import com.zentatra.medace.api.topicDetails.Detail

class BookMarkViewModel(
    private val bookMarkUC: BookmarkService
) : BaseViewModel() {
    /** The bookmark service, as the request functions reach it. */
    val bookmarkManager get() = bookMarkUC
    val topics = MutableLiveData<MutableList<Detail>>()
    val loadedItems = arrayListOf<Bookmark>()
    val itemsSource = MutableLiveData<GetBookmarkRequest>()
    /**
     * Each new request in itemsSource restarts loadMore. switchMap drops the previous source, so
     * only the latest request's results are emitted.
     */
    val items =
        itemsSource.switchMap {
            bookMarkUC.loadMore(it)
        }
    var pageNo = 0

    /** The subjects (courses) of the topic strip, as the home callback names them. */
    val courseDetails: MutableLiveData<MutableList<Detail>>
        get() = topics

    /** The loaded bookmarks and the next page's offset, as the list callbacks name them. */
    val bookmarks: ArrayList<Bookmark>
        get() = loadedItems
    var offset: Int
        get() = pageNo
        set(value) {
            pageNo = value
        }

    /** The bookmark id (blkId) being removed. */
    val bookmarkIdToRemove = MutableLiveData<String>()

    /** Each id set above is removed (DELETE med-orch/api/v1/bookmarks/{id}). */
    @Suppress("UNCHECKED_CAST")
    val removeResult = bookmarkIdToRemove.switchMap { BookmarkRequestFunction(this, 0).invoke(it) as LiveData<Any?> }
    /**
     * Page size sent with every request built by the fragment.
     */
    val pageSize = 10

    val requestSource = MutableLiveData<GetBookmarkRequest>()
    val requestItems =
        requestSource.switchMap {
            bookMarkUC.loadBookmarks(it)
        }

    /** The last first-page request, which further pages continue. */
    fun currentBookmarks(): GetBookmarkRequest? = requestSource.value ?: itemsSource.value

    /**
     * Returns "" when topics has no value. first throws if the list is empty or no topic is
     * selected.
     */
    fun selectedTopicId() = topics.value?.first { it.isSelected }?._id ?: ""
}
