package com.zentatra.medace.ui.bookmark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import api2.PreferenceStore
import app.ui.base.BaseViewModel
import data.bookmark.repo.BookmarkService2
import kotlinx.coroutines.launch

class BookMarkBottomSheetViewModel(val bookMarkUC: BookmarkService2,
                                   val prefsUtils: PreferenceStore
) : BaseViewModel() {

    val queryTrigger = MutableLiveData<BookmarkQueryRequest?>()
    var currentQuery = ""
    val bookmarks= queryTrigger.switchMap { request ->
        liveData { emit(bookMarkUC.loadBookmarks(request)) }
    }

    /**
     * Creates an "MCQ" bookmark; the call passes courseId before pBlockId, the reverse of this
     * signature. The job is cancelled when the view model is cleared.
     */
    fun loadBookmarks(id: String, pBlockId: String, courseId: String, value: String?){
        viewModelScope.launch {
            bookMarkUC.createBookmark(id,"MCQ",courseId,pBlockId,value)
        }
    }

}
