package com.zentatra.medace.ui.peltetix.testprep

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.bookmark.tp.TpBookmarkListRequest
import com.zentatra.medace.api.peltetix.TPBookmarkHeaderModel
import com.zentatra.medace.model.TpBookmarkFilterDataModel
import data.bookmark.repo.BookmarkService2

class TPMyBookmarkViewModel(
    val context: Context, val bookMarkUC: BookmarkService2
) : BaseViewModel() {

    /** Horizontal Item **/
    val headers = MutableLiveData<List<TPBookmarkHeaderModel>>()
    /**
     * Matches the first tab in `headers`, which starts out selected.
     */
    var selectedHeader = TPBookmarkHeaderModel(context.getString(R.string.pyqs), "PYQ", true)

    /** Vertical Item **/
    val selectedItems = arrayListOf<Any>()

    var subjectFilters: List<String> = mutableListOf()
    /**
     * "-1" stands for All. When this is null, the filter menu does not open.
     */
    var selectedFilter : TpBookmarkFilterDataModel? = TpBookmarkFilterDataModel(context.getString(R.string.all), "-1", true)

    /**
     * Sent as the request offset and reset to 0 on every tab change.
     */
    var currentOffset = 0
    val pageSize = 20

    val bookmarkRequest = MutableLiveData<TpBookmarkListRequest>()
    /**
     * switchMap follows only the latest request, so results from an earlier request that arrive
     * late are not delivered.
     */
    val bookmarks = bookmarkRequest.switchMap {
        executeUseCase(
            useCase = bookMarkUC,
            params = it
        )
    }

    val filterSource = MutableLiveData<Unit>()
    /**
     * Each Unit posted here reloads the subject filter options.
     */
    val filterOptions = filterSource.switchMap {
        executeUseCase(
            useCase = bookMarkUC,
            params = it
        )
    }

    init {
        headers.value = listOf(
            TPBookmarkHeaderModel(context.getString(R.string.pyqs), "PYQ", true),
            TPBookmarkHeaderModel(context.getString(R.string.videos), "VIDEO", false),
            TPBookmarkHeaderModel(context.getString(R.string.notes), "NOTE", false),
            TPBookmarkHeaderModel(context.getString(R.string.post_qb), "PQB", false),
        ).distinct()
    }
}
