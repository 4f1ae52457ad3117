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

    /** The bookmark service, as the shared callbacks reach it. */
    val bookMarkUseCase: BookmarkService2
        get() = bookMarkUC

    /** The difficulty the question was last bookmarked under (Easy, Moderate, Difficult). */
    var difficulty: String? = null

    val queryTrigger = MutableLiveData<BookmarkQueryRequest?>()
    var currentQuery = ""
    val bookmarks= queryTrigger.switchMap { request ->
        bookMarkUC.createBookmark(request!!)
    }

    /**
     * Creates an "MCQ" bookmark of the question (value is the chosen difficulty); the result comes
     * through bookmarks. The job is cancelled when the view model is cleared.
     */
    fun loadBookmarks(id: String, pBlockId: String, courseId: String, value: String?){
        viewModelScope.launch {
            queryTrigger.value = BookmarkQueryRequest(id = id, type = "MCQ", courseId = courseId, pBlockId = pBlockId, category = value)
        }
    }

    /** Bookmarks the question under the chosen difficulty. */
    fun saveDifficulty(id: String, pBlockId: String, courseId: String, difficulty: String) =
        loadBookmarks(id, pBlockId, courseId, difficulty)
}
