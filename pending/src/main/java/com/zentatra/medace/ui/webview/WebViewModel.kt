package com.zentatra.medace.ui.webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.ui.base.BaseViewModel
import data.bookmark.repo.BookmarkService2
import api2.PreferenceStore
import javax.inject.Inject

class WebViewModel @Inject constructor(
    val bookmarkUC: BookmarkService2,
    val prefsUtils: PreferenceStore
) : BaseViewModel(0) {
    val bookmarkInput = MutableLiveData<Any>()
    /**
     * switchMap starts a new update for each input and follows only the latest one. Nothing runs
     * until an input is set and the result is observed.
     */
    val bookmarkResult = bookmarkInput.switchMap { bookmarkUC.updateBookmark(it) }
    val pageInput = MutableLiveData<Any>()
    val pageResult = pageInput.switchMap { bookmarkUC.loadPage(it) }


}
