package com.zentatra.medace.ui.peltetix.testprep

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.ui.base.BaseViewModel
import app.ui.base.CallbackDispatcher
import com.zentatra.medace.api.bookmark.tp.TpSubjectBookMarkCountRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import data.bookmark.repo.BookmarkRepository
import javax.inject.Inject

/**
 * The subjects the user has TP bookmarks in, with a count each (POST bookmarks/course_wise_count
 * for the chosen bookmark kinds).
 */
@HiltViewModel
class TPSubjectLandingViewModel @Inject constructor(
    val bookMarkUseCase: BookmarkRepository
) : BaseViewModel() {

    /** Each request reloads the subject counts for its kinds. */
    val countRequest = MutableLiveData<TpSubjectBookMarkCountRequest>()
    val subjectCounts: LiveData<*> = countRequest.switchMap {
        @Suppress("UNCHECKED_CAST")
        CallbackDispatcher(this, 15).invoke(it) as LiveData<Any?>
    }

    fun loadSubjectCounts(types: List<String>) {
        countRequest.value = TpSubjectBookMarkCountRequest(types)
    }
}
