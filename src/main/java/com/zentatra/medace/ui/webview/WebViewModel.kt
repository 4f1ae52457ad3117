/*
 * Turns bookmark requests into result streams. Each input LiveData is mapped through switchMap to
 * the LiveData that WebViewModelCallback returns, using index 0 for bookmarks and 1 for page
 * requests. createBookmark feeds the first stream and deleteBookmarkID feeds the second. A new
 * input replaces the earlier source, so observers get only the latest request's result.
 */
package com.zentatra.medace.ui.webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.ui.base.BaseViewModel
import data.bookmark.repo.BookmarkService2
import api2.PreferenceStore
import app.webview2.WebViewModelCallback
import com.zentatra.medace.api.bookmark.CreateBookmarkRequest
import javax.inject.Inject

class WebViewModel @Inject constructor(
    val bookmarkUC: BookmarkService2,
    val prefsUtils: PreferenceStore
) : BaseViewModel(0) {
    val bookmarkInput = MutableLiveData<Any>()
    /**
     * switchMap runs the callback again for each new input and stops forwarding the previous
     * result LiveData.
     */
    val bookmarkResult = bookmarkInput.switchMap { WebViewModelCallback(this, 0).invoke(it) as LiveData<Any?> }
    val pageInput = MutableLiveData<Any>()
    val pageResult = pageInput.switchMap { WebViewModelCallback(this, 1).invoke(it) as LiveData<Any?> }

    /** The bookmark calls (create, delete). */
    val bookmarkUseCase: BookmarkService2
        get() = bookmarkUC

    /** Bookmarks the page: the result comes through bookmarkResult. */
    fun createBookmark(request: CreateBookmarkRequest) {
        // Setting value must happen on the main thread.
        bookmarkInput.value = request
    }

    /** Removes the page's bookmark: the result comes through pageResult. */
    fun deleteBookmarkID(bookmarkId: String) {
        pageInput.value = bookmarkId
    }


}
