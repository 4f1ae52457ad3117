/*
 * Handles the results of the subjective test screen's requests, with kind choosing how the body is
 * cast and what the fragment does with it. Every error goes to the base handler and then to the
 * fragment's error display. On success, loaded questions fill the view model's questionMap and
 * start the remaining-time countdown. Save and practice responses move to another question or end
 * the test on the last one, and bookmark responses change the current question's bmkId and refresh
 * its icon. Submit responses either finish the test or log the answer counts and navigate onward,
 * and any unlisted kind is an image upload whose URL goes into the rich editor.
 */
package app.test.subjective

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.constants.SourceProduct
import app.analytics.TestCategory
import api.ErrorHandlingCallback
import app.subscription3.UiCallbackWrapper
import filters.ViewUtils
import filters.navigate
import api2.AppUtils
import com.jalvario.spans.AreImageSpan
import com.jalvario.styles.toolitems.styles.ARE_Style_Image
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.bookmark.CreateBookmarkResponse
import com.zentatra.medace.api.mcq.UploadAnswerImageResponse
import com.zentatra.medace.api.test.testsubjective.TestSubjectiveReviewListResponse
import com.zentatra.medace.api.pelviren.PracticeSubmitResponse
import com.zentatra.medace.api.pelviren.TestAnsSubmitRequest
import com.zentatra.medace.api.pelviren.PelviRenSaveResponse
import com.zentatra.medace.api.pelviren.PelviRenSubmitApiResponse
import com.zentatra.medace.ui.test.subjective.TestSubjectiveFragment
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.TimeUnit

// kind selects which request of the subjective test screen this callback handles
class SubjectiveTestCallback(
    val fragment: TestSubjectiveFragment,

    val kind: Int
) : ErrorHandlingCallback<Any?>(null, fragment) {

    /**
     * The throwable's message is the fallback text when the server sent no usable error.
     */
    override fun onError(errorMessage: ServerError?, body: Any?, code: Int?, t: Throwable?) {
        val fallback = t?.message

        fun showError()
        {
            fragment.showError(errorMessage, fallback)

        }
        // Each branch casts the body to the type its kind expects before the base handler sees it;
        // kinds 4 and 6 reach the same base-handler-then-display sequence through onSubmitError.
        when(kind)
        {
            6 -> onSubmitError(errorMessage,body as PelviRenSubmitApiResponse?, code, t)
            4 -> onSubmitError(errorMessage,body as PelviRenSubmitApiResponse?, code, t)
            5 -> {
                super.onError(errorMessage, body as TestSubjectiveReviewListResponse?, code, t)
                showError()
            }
            3 -> {
                super.onError(errorMessage, body as PelviRenSaveResponse?, code, t)
                showError()
            }
            2 -> {
                super.onError(errorMessage, body as Unit?, code, t)
                showError()
            }
            1 -> {
                super.onError(errorMessage, body as PracticeSubmitResponse?, code, t)
                showError()
            }
            0 -> {
                super.onError(errorMessage, body as CreateBookmarkResponse?, code, t)
                showError()
            }
            else -> {
                super.onError(errorMessage, body as UploadAnswerImageResponse?, code, t)
                showError()
            }
        }

    }

    /**
     * Every branch except 4 and 6 passes the typed body to the base handler first and then acts on
     * it; a null body skips the branch's own work.
     */
    override fun onSuccess(data: Any?) {

        when(kind) {
            6 -> onSubmitResult(data as PelviRenSubmitApiResponse?)
            5 -> {
                val typedData = data as TestSubjectiveReviewListResponse?
                super.onSuccess(typedData)
                // Kind 5 is the question list load; nothing happens if the response or its
                // questions are null.
                typedData?.questions?.also { questions ->
                    val vm = fragment.getViewModel()
                    // Questions are keyed by qId, so a repeated id from a later page replaces the
                    // earlier entry.
                    questions.map { vm.questionMap[it.qId] = it }
                    // The total is taken only while pageCount is still 0, so later pages cannot
                    // change it.
                    if (vm.pageCount == 0) vm.totalQuestions = typedData.total
                    // If the current question is not in the map yet, the timer is not started and
                    // nothing is shown.
                    val question = vm.questionMap[vm.currentQuestion] ?: return@also
                    if (!vm.isTimerRunning) {
                        val timerViewModel = fragment.getViewModel()
                        // The duration argument is in minutes and the time already spent is in
                        // seconds.
                        val durationMillis = TimeUnit.MINUTES.toMillis(fragment.getNavArgs().testDuration.toLong())
                        val txtTimer = fragment.binding.toolbar.txtTimer
                        val elapsedSeconds = fragment.getNavArgs().timeSpent
                        // Restart the countdown with the time that is still left on the test
                        timerViewModel.cancelTimer()
                        // Setting the flag before start means a later question-list response skips
                        // this block and keeps the running timer.
                        timerViewModel.isTimerRunning = true
                        // Example: a 60 minute test is 3,600,000 ms; with 900 seconds spent,
                        // 900,000 ms is subtracted, leaving 2,700,000 ms, which is 45 minutes.
                        val remainingMillis = durationMillis - TimeUnit.SECONDS.toMillis(elapsedSeconds)
                        // When no time remains, the label is shown as zero minutes and zero
                        // seconds right away.
                        if (remainingMillis <= 0L) {
                            txtTimer.text = txtTimer.context.getString(R.string.timer_m_s, 0, 0)
                        }
                        // The timer gets the view model and the label so it can update both while
                        // counting down.
                        val timer = ExamCountdownTimer(remainingMillis, timerViewModel, txtTimer)
                        timerViewModel.timer = timer
                        timer.start()
                    }
                    // The question is shown whether or not the timer was started in this call.
                    fragment.showQuestion(question)
                }
            }
            4 -> onSubmitResult(data as PelviRenSubmitApiResponse?)
            3 -> {
                val typedData = data as PelviRenSaveResponse?
                super.onSuccess(typedData)
                // Kind 3 is an answer save; what follows depends on whether this was the last
                // question.
                val vm = fragment.getViewModel()
                when {
                    // Example: with totalQuestions 20, saving question 20 after tapping Next opens
                    // the dialog, while saving question 12, or question 20 without Next, moves to
                    // another question.
                    vm.currentQuestion == vm.totalQuestions && fragment.isClickNextButton -> {
                        val curQuest = fragment.getNavArgs().testType
                        val nav = fragment.getNavArgs()
                        val bid = nav.blockId
                        val seq = nav.seqId
                        val name = nav.topicName
                        val course = nav.courseId
                        // A missing schedule test type is passed as an empty string here.
                        val type = nav.scheduleTestType ?: ""
                        fragment.navigate(
                            ActionTestSubjectiveFragmentToDordeTroDialogFragment(curQuest, type, bid, seq, name, course, null)
                        )
                    }
                    else -> fragment.navigateQuestion()
                }
            }
            // Kind 2 carries no body; on success the current question's bmkId becomes an empty
            // string.
            2 -> {
                val typedData = data as Unit?
                super.onSuccess(typedData)
                val vm = fragment.getViewModel()
                val question = vm.questionMap[vm.currentQuestion]
                if (question != null) question.bmkId = ""
                // The icon is refreshed from the map entry, which may be null if the current
                // question is not loaded.
                TestSubjectiveFragment.updateBookmarkIcon(fragment, vm.questionMap[vm.currentQuestion])
            }
            1 -> {
                val typedData = data as PracticeSubmitResponse?
                super.onSuccess(typedData)
                val vm = fragment.getViewModel()
                when {
                    // Same last-question check as kind 3, but here it submits all answers for this
                    // block and sequence instead of navigating.
                    vm.currentQuestion == vm.totalQuestions && fragment.isClickNextButton -> {
                        fragment.getSubmitTestViewModel().submitAnswers(TestAnsSubmitRequest(fragment.getNavArgs().blockId, fragment.getNavArgs().seqId))
                    }
                    else -> fragment.navigateQuestion()
                }
            }
            0 -> {
                val typedData = data as CreateBookmarkResponse?
                super.onSuccess(typedData)
                typedData?.also { bookmarkResponse ->
                    val trackerProperties = hashMapOf<String, Any?>("bookmarked_asset_source_product" to "basic_sciences", "bookmarked_asset_type" to "questions")
                    // The event is tracked with fixed source and asset type values before the
                    // question is updated.
                    fragment.trackEvent("learning_asset_bookmarked", trackerProperties)
                    // Stores the server's bmkId on the current question so the icon refresh below
                    // reflects the new bookmark.
                    fragment.getViewModel().questionMap[fragment.getViewModel().currentQuestion]?.apply { bmkId = bookmarkResponse.bmkId }
                    TestSubjectiveFragment.updateBookmarkIcon(fragment, fragment.getViewModel().questionMap[fragment.getViewModel().currentQuestion])
                }
            }
            else -> {
                // Any other kind is an answer image upload; the returned URL is inserted into the
                // rich editor through its toolbar image style.
                val uploadImageResponse = data as UploadAnswerImageResponse?
                super.onSuccess(uploadImageResponse)
                uploadImageResponse?.also { resp ->
                    val imageUrl = resp.url
                    (fragment.binding.richEditTextView.refToolbarImageRef?.style as ARE_Style_Image).insertImage(imageUrl, AreImageSpan.ImageType.URL)
                }
                val viewModel = fragment.getViewModel()
                val context = fragment.requireContext()
                // Cleanup runs in the view model's scope whether or not the body was null, after
                // the image was inserted.
                viewModel.viewModelScope.launch { UploadCacheCleaner.clean(context) }

            }
        }
    }

    /**
     * Submit errors get the same base handling and display as the other kinds.
     */
    fun onSubmitError(errorMessage: ServerError?, data: PelviRenSubmitApiResponse?, code: Int?, t: Throwable?) {
        super.onError(errorMessage, data, code, t)
        val fallback = t?.message
        fragment.showError(errorMessage, fallback)
    }

    /**
     * Kind 4 logs the test's answer counts and navigates to the result flow; any other kind, here
     * kind 6, stops the timer and finishes the test.
     */
    fun onSubmitResult(result: PelviRenSubmitApiResponse?) {
        when(kind) {
            4 -> {
                super.onSuccess(result)
                // A null result gets only the base handling; success false shows a generic short
                // toast and stays on screen.
                result?.also { submitResponse ->
                    when(submitResponse.success) {
                        true -> {
                            val vm = fragment.getViewModel()
                            // The type's value string selects the analytics test type label below.
                            val curQuest = fragment.getNavArgs().testType.value
                            val testStatus = fragment.getNavArgs().topicStatus
                            // The analytics map is handed to this wrapper, created with kind 5.
                            val lifecycle = UiCallbackWrapper(fragment, 5)
                            vm.reviewGridResponse?.also { gridResponse ->
                                val match = hashMapOf<String, Any?>().apply {
                                    // The source product depends on which product the stored
                                    // preferences mark as first.
                                    this["source_product"] = if (AppUtils.isFirstProduct(vm.prefsUtils)) SourceProduct.BASIC_SCIENCE else SourceProduct.TEST_PREP
                                    this["source_test_category"] = TestCategory.SCHEDULED_TEST
                                    // Unlisted type names map to an empty string; both spellings
                                    // of the revision test map to crt.
                                    this["source_test_type"] = when (curQuest) {
                                        "Grand Test" -> "grand_test"
                                        "Subject Wise Test" -> "subject_test"
                                        "Comprehensive Revision Test", "Comprehensve Revision Test" -> "crt"
                                        "Mini Test" -> "mini_test"
                                        "Final Test" -> "final_test"
                                        else -> ""
                                    }
                                    // Statuses 1 and 2 both report resume; Locale.ROOT keeps the
                                    // lowercase result the same on every device locale.
                                    this["source_test_status"] = when (testStatus) {
                                        1 -> "Resume".lowercase(Locale.ROOT)
                                        2 -> "Resume".lowercase(Locale.ROOT)
                                        5 -> "Live".lowercase(Locale.ROOT)
                                        4 -> "Upcoming".lowercase(Locale.ROOT)
                                        3 -> "Completed".lowercase(Locale.ROOT)
                                        6 -> "Expired".lowercase(Locale.ROOT)
                                        else -> ""
                                    }
                                    // The counts come from the view model's stored review grid, so
                                    // the event is sent only when that grid is present.
                                    this["total_questions"] = gridResponse.total
                                    this["questions_answered"] = gridResponse.answered
                                    this["questions_not_visited"] = gridResponse.notVisited
                                    this["questions_guess_marked"] = gridResponse.guess
                                    this["questions_marked_for_review"] = gridResponse.markedView
                                    this["questions_skipped"] = gridResponse.skip
                                }
                                lifecycle.invoke(match)
                            }
                            // Navigation happens after a successful submit even when no review
                            // grid was stored.
                            val testType = fragment.getNavArgs().testType
                            val bid = fragment.getNavArgs().blockId
                            val seq = fragment.getNavArgs().seqId
                            val name = fragment.getNavArgs().topicName
                            val course = fragment.getNavArgs().courseId
                            val type = fragment.getNavArgs().scheduleTestType
                            // Unlike the save path, the schedule test type is passed as is,
                            // including null.
                            fragment.navigate(
                                ActionTestSubjectiveFragmentToZenleVan(testType, bid, seq, name, course, type)
                            )
                        }
                        false -> Toast.makeText(fragment.requireContext(), fragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                super.onSuccess(result)
                result?.also { data ->
                    when(data.success) {
                        true -> {
                            // The countdown is cancelled before the test screen is finished.
                            fragment.getViewModel().cancelTimer()
                            ViewUtils.finishTest(fragment)
                        }
                        // On failure the test stays open and the timer keeps running.
                        false -> Toast.makeText(fragment.requireContext(), fragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
