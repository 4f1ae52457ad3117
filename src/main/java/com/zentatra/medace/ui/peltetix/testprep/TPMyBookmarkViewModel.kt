/*
 * Holds the bookmark screen's selection state and loads bookmark pages and their filter options. A
 * TpBookmarkListRequest posted to bookmarkRequest runs executeUseCase through switchMap. On
 * success it keeps the page's chapter list, tags each item with the request's type, emits the
 * items and then posts Unit to filterSource. That runs executeUseCase again, which emits the kept
 * chapters through filterOptions, so the options follow the last successful page.
 */
package com.zentatra.medace.ui.peltetix.testprep

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import app.bookmark.tpBookmarkList
import com.zentatra.medace.api.ApiErrorResponse
import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.ApiSuccessResponse
import com.zentatra.medace.api.bookmark.tp.TpBookmarkItem
import com.zentatra.medace.api.bookmark.tp.TpBookmarkListRequest
import com.zentatra.medace.api.bookmark.tp.TpBookmarkListResponse
import com.zentatra.medace.api.peltetix.TPBookmarkHeaderModel
import com.zentatra.medace.model.TpBookmarkFilterDataModel
import data.bookmark.repo.BookmarkService2

/**
 * context supplies the header and filter label strings.
 */
class TPMyBookmarkViewModel(
    val context: Context, val bookMarkUC: BookmarkService2
) : BaseViewModel() {

    /** Horizontal Item **/
    val headers = MutableLiveData<List<TPBookmarkHeaderModel>>()
    /**
     * Starts on PYQ, matching the header marked selected in init.
     */
    var selectedHeader = TPBookmarkHeaderModel(context.getString(R.string.pyqs), "PYQ", true)

    /** Vertical Item **/
    val selectedItems = arrayListOf<TpBookmarkItem>()

    /**
     * Filled by the fragment from each filterOptions success.
     */
    var subjectFilters: List<String> = mutableListOf()
    /**
     * The value "-1" means All and sends no filter.
     */
    var selectedFilter : TpBookmarkFilterDataModel? = TpBookmarkFilterDataModel(context.getString(R.string.all), "-1", true)

    /**
     * Sent with pageSize 20 in each request; onHorizontalItemClick resets it to 0.
     */
    var currentOffset = 0
    val pageSize = 20

    val bookmarkRequest = MutableLiveData<TpBookmarkListRequest>()
    /**
     * Each new request swaps in a new source, so observers see only the latest request's results.
     */
    val bookmarks = bookmarkRequest.switchMap {
        executeUseCase<List<TpBookmarkItem>>(
            useCase = bookMarkUC,
            params = it
        )
    }

    val filterSource = MutableLiveData<Unit>()

    /** The block id (blkId) of the bookmark being removed. */
    val removedBookmarkId = MutableLiveData<String?>()
    val filterOptions = filterSource.switchMap {
        executeUseCase<List<String>>(
            useCase = bookMarkUC,
            params = it
        )
    }

    /** Chapters of the last loaded page: the filter options of the non-question tabs. */
    private var chapterFilters: List<String> = emptyList()

    /**
     * Loads for the two sources: a TpBookmarkListRequest loads a page of bookmarks (POST
     * dashboard/api/v1/bookmarks/filterTP) and keeps its chapters as filter options; Unit publishes
     * those filter options.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> executeUseCase(useCase: BookmarkService2, params: Any?): LiveData<DataEnvelope<T>> = liveData {
        // The type of params selects the work: a list request does a network load, and any other
        // value publishes the stored chapters.
        when (params) {
            is TpBookmarkListRequest -> {
                emit(DataEnvelope.Loading)
                // An exception thrown by the call is wrapped by ApiResponse.create, so it reaches
                // the failure or other branch instead of escaping the builder.
                val response = try {
                    useCase.repo.tpBookmarkList(useCase.apiUtils.getJsonHeaders(), params)
                } catch (e: Exception) {
                    ApiResponse.create<TpBookmarkListResponse>(e)
                }
                when (response) {
                    is ApiSuccessResponse -> {
                        chapterFilters = response.body.chapterList
                        // The list rows are laid out by the kind of the tab they were loaded for.
                        response.body.bmks.forEach { it.filedType = params.type }
                        emit(DataEnvelope.Success(response.body.bmks as T))
                        // Posted after the items are emitted, so the fragment gets the items
                        // before that page's filter options.
                        filterSource.value = Unit
                    }
                    is ApiErrorResponse -> emit(DataEnvelope.Failure(response.ex ?: Exception(response.errorMessage)))
                    else -> emit(DataEnvelope.Success(emptyList<TpBookmarkItem>() as T))
                }
            }
            else -> emit(DataEnvelope.Success(chapterFilters as T))
        }
    }

    /**
     * distinct drops entries that are equal; with four different values it keeps all four.
     */
    init {
        headers.value = listOf(
            TPBookmarkHeaderModel(context.getString(R.string.pyqs), "PYQ", true),
            TPBookmarkHeaderModel(context.getString(R.string.videos), "VIDEO", false),
            TPBookmarkHeaderModel(context.getString(R.string.notes), "NOTE", false),
            TPBookmarkHeaderModel(context.getString(R.string.post_qb), "PQB", false),
        ).distinct()
    }
}
