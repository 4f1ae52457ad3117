package com.zentatra.medace.ui.test.mcqs.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import api2.AppUtils
import api2.PreferenceStore
import app.mcq.api.PelviRenApi
import app.pelviren.review.ReviewRequestDispatcher
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.mcq.TestResult
import com.zentatra.medace.api.mcq.TestSummaryRequest
import com.zentatra.medace.api.pelviren.list.QuestionList
import com.zentatra.medace.api.pelviren.question.TestQuestionReviewRequest
import data.bookmark.repo.BookmarkRepository

/**
 * Review of a submitted MCQ test, one question at a time: the questions loaded so far by number,
 * the question list of the side panel (summary pages of ten) and the question on screen.
 */
class PelviRenReviewViewModel(
    val mcqUC: PelviRenApi,
    val bookmarkRepository: BookmarkRepository,
    val prefsUtils: PreferenceStore
) : BaseViewModel() {

    /** Number (1-based) of the question on screen. */
    var currentQuestionNo = 1

    /** Loaded questions by question number. */
    val questionsById = HashMap<Int, QuestionList>()

    /** The loaded questions under the key the bookmark, note and feedback updates use. */
    val questionsMap: HashMap<Int, QuestionList>
        get() = questionsById

    /** Key of the question on screen in questionsMap. */
    val currentQuestionId: Int
        get() = currentQuestionNo

    /** The question list of the side panel, in question order. */
    val testResults = ArrayList<TestResult>()

    /** Zero-based page (of ten) of the question list to load next. */
    var pageIndex = 0

    /** Number of questions of the test. */
    var questionCount = 0

    /** Set when the question list holds the question on screen (a forward fetch is allowed). */
    var selectedPosition: Int? = null

    var hasPreviousPage = false
    var hasNextPage = false
    var isLoading = false
    var isFirstLoad = true

    /** Bookmark id of the question on screen, after a bookmark change. */
    var bookmarkId: String? = null

    val questionSource = MutableLiveData<Any>()

    /** One question, by its block (TestQuestionReviewRequest). */
    @Suppress("UNCHECKED_CAST")
    val questionState: LiveData<Any?> =
        questionSource.switchMap { ReviewRequestDispatcher(this, 1)(it) as LiveData<Any?> }

    val deleteBookmarkSource = MutableLiveData<Any>()

    @Suppress("UNCHECKED_CAST")
    val deleteBookmarkState: LiveData<Any?> =
        deleteBookmarkSource.switchMap { ReviewRequestDispatcher(this, 0)(it) as LiveData<Any?> }

    val summarySource = MutableLiveData<TestSummaryRequest>()

    /** Summary pages feeding the question list. */
    @Suppress("UNCHECKED_CAST")
    val summaryState: LiveData<Any?> = summarySource.switchMap { mcqUC.testSummary(it) as LiveData<Any?> }

    /** Moves pageIndex to the page of ten that holds [questionNo]. */
    fun updatePageIndex(questionNo: Int) {
        pageIndex = if (questionNo % PAGE_SIZE == 0) questionNo / PAGE_SIZE - 1 else questionNo / PAGE_SIZE
        if (pageIndex < 0) pageIndex = 0
    }

    /** Index of the question on screen in the question list; 0 when it is not listed. */
    fun findCurrentIndex(): Int = testResults.indexOfFirst { it.questionNo == currentQuestionNo }.coerceAtLeast(0)

    fun currentPosition(): Int = findCurrentIndex()

    fun getSelectedProduct(): String =
        AppUtils.productCodeFor(prefsUtils.readString("PRODUCT_CHOOSEN", "BS") ?: "")

    /** Loads the question with [pblockId] after the test was submitted. */
    fun loadQuestion(blockId: String, seqId: String, pblockId: String) {
        questionSource.value = TestQuestionReviewRequest(blockId, seqId, pblockId, true)
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
