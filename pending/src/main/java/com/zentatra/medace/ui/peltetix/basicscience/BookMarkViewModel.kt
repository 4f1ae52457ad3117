package com.zentatra.medace.ui.peltetix.basicscience

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.ui.base.BaseViewModel
import bookmarkusecase.BookmarkService
import com.zentatra.medace.api.bookmark.Bookmark
import com.zentatra.medace.api.bookmark.GetBookmarkRequest
import com.zentatra.medace.api.topicDetails.Detail

class BookMarkViewModel(
    private val bookMarkUC: BookmarkService
) : BaseViewModel() {
    val topics = MutableLiveData<List<Detail>>()
    val loadedItems = arrayListOf<Bookmark>()
    val itemsSource = MutableLiveData<GetBookmarkRequest>()
    /**
     * Each new request in itemsSource restarts loadMore. switchMap drops the previous source, so
     * only the latest request's results are emitted.
     */
    val items =
        Transformations.switchMap(itemsSource) {
            bookMarkUC.loadMore(it)
        }
    var pageNo = 0
    /**
     * Page size sent with every request built by the fragment.
     */
    val pageSize = 10

    val requestSource = MutableLiveData<GetBookmarkRequest>()
    val requestItems =
        Transformations.switchMap(requestSource) {
            bookMarkUC.loadBookmarks(it)
        }

    /**
     * Returns "" when topics has no value. first throws if the list is empty or no topic is
     * selected.
     */
    fun selectedTopicId() = topics.value?.first { it.isSelected }?._id ?: ""
}
