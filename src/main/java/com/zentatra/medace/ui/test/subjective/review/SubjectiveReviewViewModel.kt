/*
 * Holds the review screen's state and turns requests into observable results. Three
 * MutableLiveData sources, for questions, bookmark creation and bookmark removal, are each
 * switch-mapped through SubjectiveReviewRequestHandler with its own code. Setting a source's value
 * from createBookmark, deleteBookmark or loadReviewList therefore starts that request. The caches,
 * subjectiveQuestions and updatedQuestions, are keyed by question number, and testResults holds
 * the panel's rows. currentQuestionNo ties all three together.
 */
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
import api2.AppUtils
import app.test.subjectivereview.SubjectiveReviewRequestHandler
import com.zentatra.medace.api.bookmark.CreateBookmarkRequest

class SubjectiveReviewViewModel(
    val mcqUC: PelviRenApi,
    val bookMarkUC: BookmarkService2
) : BaseViewModel() {
    var totalQuestions: Int = 0

    /**
     * Zero-based summary page of 10 rows; the fragment sets it from the opened question.
     */
    var pageIndex = 0

    @JvmField var isLoading = false
    @JvmField var isRefreshing = false

    /**
     * Set by the fragment when a review page is requested; while it is true, panel taps are
     * ignored.
     */
    @JvmField var isReviewRequested = false

    /**
     * One-based question number, and the key into subjectiveQuestions and updatedQuestions.
     */
    @JvmField var currentQuestionNo = 1
    /**
     * Must stay equal to the divisor of 5 that the fragment uses to compute the review page.
     */
    val pageSize = 5
    @JvmField var lastSelectedId: Int? = 0

    @JvmField val subjectiveQuestions: HashMap<Int, QuestionSubjectiveList> = hashMapOf()
    /**
     * Bookmark state per question number, returned whole to the summary list as a navigation
     * result.
     */
    val updatedQuestions: HashMap<Int, QuestionUpdatedList> = hashMapOf()

    /** Review list requests (pages of questions with the user's answers). */
    @JvmField val questionSource = MutableLiveData<Any>()
    @Suppress("UNCHECKED_CAST")
    val questionLiveData = questionSource.switchMap { SubjectiveReviewRequestHandler(this, 2)(it) as androidx.lifecycle.LiveData<Any?> }

    /** Create-bookmark requests. */
    @JvmField val bookmarkSource = MutableLiveData<Any>()
    @Suppress("UNCHECKED_CAST")
    val bookmarkLiveData = bookmarkSource.switchMap { SubjectiveReviewRequestHandler(this, 0)(it) as androidx.lifecycle.LiveData<Any?> }

    /** Bookmark ids to remove. */
    @JvmField val reviewSource = MutableLiveData<Any>()
    @Suppress("UNCHECKED_CAST")
    val reviewLiveData = reviewSource.switchMap { SubjectiveReviewRequestHandler(this, 1)(it) as androidx.lifecycle.LiveData<Any?> }

    /** The repositories under the names the request handler uses. */
    val bookmarkUseCase: BookmarkService2
        get() = bookMarkUC

    val mcqUseCase: PelviRenApi
        get() = mcqUC

    fun createBookmark(request: CreateBookmarkRequest) {
        // Uses setValue, so it must be called on the main thread.
        bookmarkSource.value = request
    }

    fun deleteBookmark(bmkId: String) {
        reviewSource.value = bmkId
    }

    fun loadReviewList(request: TestMCQsReviewListRequest) {
        questionSource.value = request
    }

    /** The chosen product's code ("BS" when none is saved). */
    fun getSelectedProduct(): String =
        AppUtils.productCodeFor(getPreferences().readString("PRODUCT_CHOOSEN", "BS") ?: "")

    val testResults = ArrayList<TestResult>()

    /** The position of the current question in the question panel's list (0 when absent). */
    fun currentPosition(): Int = getCurrentQuestionIndex().coerceAtLeast(0)

    fun getCurrentQuestionIndex(): Int {
        // Returns the first row whose questionNo matches, or -1 when there is none, including when
        // the list is empty.
        return testResults.indexOfFirst { it.questionNo == currentQuestionNo }
    }
}
