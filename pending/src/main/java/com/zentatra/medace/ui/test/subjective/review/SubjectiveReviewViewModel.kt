package com.zentatra.medace.ui.test.subjective.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.ui.base.BaseViewModel
import data.bookmark.repo.BookmarkService2
import com.zentatra.medace.api.mcq.TestResult
import com.zentatra.medace.api.test.testsubjective.QuestionSubjectiveList
import com.zentatra.medace.api.pelviren.list.QuestionUpdatedList
import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListRequest
import app.mcq.api.PelviRenApi
import subjectivereview.ReviewLiveDataMapper

class SubjectiveReviewViewModel(
    val mcqUC: PelviRenApi,
    val bookMarkUC: BookmarkService2
) : BaseViewModel() {
    var totalQuestions: Int = 0

    var pageIndex = 0

    var isLoading = false
    var isRefreshing = false

    var isReviewRequested = false

    /**
     * Question numbers are 1-based.
     */
    var currentQuestionNo = 1
    /**
     * This must stay in step with the 5-per-page math in loadReviewList.
     */
    val pageSize = 5
    var lastSelectedId: Int? = 0

    /**
     * Both maps are keyed by question number.
     */
    val subjectiveQuestions: HashMap<Int, QuestionSubjectiveList> = hashMapOf()
    val updatedQuestions: HashMap<Int, QuestionUpdatedList> = hashMapOf()

    val questionSource = MutableLiveData<Any>()
    val questionLiveData = questionSource.switchMap(ReviewLiveDataMapper(this, 2))

    val bookmarkSource = MutableLiveData<Any>()
    val bookmarkLiveData = bookmarkSource.switchMap(ReviewLiveDataMapper(this, 0))

    val reviewSource = MutableLiveData<TestMCQsReviewListRequest>()
    val reviewLiveData = reviewSource.switchMap(ReviewLiveDataMapper(this, 1))

    /**
     * List positions here are not question numbers. Use getCurrentQuestionIndex to find the
     * current entry.
     */
    val testResults = ArrayList<TestResult>()

    fun getCurrentQuestionIndex(): Int {
        // This returns -1 when no result has the current question number.
        return testResults.indexOfFirst { it.questionNo == currentQuestionNo }
    }
}
