package com.zentatra.medace.ui.test.mcqs

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import api2.AppUtils
import api2.PreferenceStore
import app.mcq.api.PelviRenApi
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.pelviren.ClearResponseRequest
import com.zentatra.medace.api.pelviren.PelviRenSaveRequest
import com.zentatra.medace.api.pelviren.PracticeAnsSubmitRequest
import com.zentatra.medace.api.pelviren.TestMCQsPauseRequest
import com.zentatra.medace.api.pelviren.list.QuestionList
import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListRequest
import data.bookmark.repo.BookmarkRepository

/**
 * State of a running MCQ test or practice: the questions loaded so far (fetched a page at a time),
 * the question on screen and the countdown. Each request posted to a source starts its call, and
 * the screen observes the matching state.
 */
class PelviRenViewModel(
    val mcqUC: PelviRenApi,
    val bookmarkRepository: BookmarkRepository,
    val prefsUtils: PreferenceStore
) : BaseViewModel() {

    /** Questions fetched per page. */
    val pageSize = 10

    /**
     * One slot per question of the test, null until its page is loaded. Sized when the first page
     * reports the total.
     */
    val questionList = ArrayList<QuestionList?>()

    /** Index into questionList of the question on screen. */
    var currentIndex = 0

    var totalQuestions = 0

    /** Remaining test time; 0 when the test is untimed (practice). */
    var timeLeftMillis = 0L

    var timer: CountDownTimer? = null

    /** True once the countdown has ended; the screen then opens the times-up dialog. */
    val timeUp = MutableLiveData(false)

    val listSource = MutableLiveData<TestMCQsReviewListRequest>()

    @Suppress("UNCHECKED_CAST")
    val listState: LiveData<Any?> =
        listSource.switchMap { mcqUC.fetchReviewListByTest(it) as LiveData<Any?> }

    val saveSource = MutableLiveData<PelviRenSaveRequest>()

    @Suppress("UNCHECKED_CAST")
    val saveState: LiveData<Any?> = saveSource.switchMap { mcqUC.saveAnswer(it) as LiveData<Any?> }

    val practiceSource = MutableLiveData<PracticeAnsSubmitRequest>()

    @Suppress("UNCHECKED_CAST")
    val practiceState: LiveData<Any?> =
        practiceSource.switchMap { mcqUC.submitPracticeAnswer(it) as LiveData<Any?> }

    val clearSource = MutableLiveData<ClearResponseRequest>()

    @Suppress("UNCHECKED_CAST")
    val clearState: LiveData<Any?> = clearSource.switchMap { mcqUC.clearResponse(it) as LiveData<Any?> }

    val pauseSource = MutableLiveData<TestMCQsPauseRequest>()

    @Suppress("UNCHECKED_CAST")
    val pauseState: LiveData<Any?> = pauseSource.switchMap { mcqUC.pauseTest(it) as LiveData<Any?> }

    /** Product code of the chosen product; "BS" when none is stored. */
    fun getSelectedProduct(): String =
        AppUtils.productCodeFor(prefsUtils.readString("PRODUCT_CHOOSEN", "BS") ?: "")

    /** The question on screen, or null while its page is not loaded. */
    fun currentQuestion(): QuestionList? = questionList.getOrNull(currentIndex)

    /** Page (offset) that holds the question at [index]. */
    fun pageOf(index: Int): Int = index / pageSize

    /** Asks for the page that holds the question at [index]. */
    fun loadPage(blockId: String, seqId: String, index: Int) {
        listSource.value = TestMCQsReviewListRequest(
            blockId,
            getSelectedProduct(),
            seqId,
            pageOf(index),
            pageSize
        )
    }

    /**
     * Stores one loaded page. The first page sizes the list to the test's total; each question
     * goes into the slot of its number.
     */
    fun addPage(total: Int, offset: Int, questions: List<QuestionList>) {
        if (totalQuestions != total || questionList.size != total) {
            totalQuestions = total
            while (questionList.size < total) questionList.add(null)
        }
        questions.forEachIndexed { i, question ->
            // The question number (qid) is 1-based; fall back to the page position.
            val index = if (question.qId in 1..total) question.qId - 1 else offset * pageSize + i
            if (index in questionList.indices) questionList[index] = question
        }
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    init {
        // The countdown stops when the view model is cleared (BaseViewModel.onCleared is final).
        addCloseable(java.io.Closeable { cancelTimer() })
    }
}
