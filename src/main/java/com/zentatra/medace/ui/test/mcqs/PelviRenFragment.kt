/*
 * Drives the question screen over a view model that holds the loaded questions, the current index
 * and the countdown, so all of these survive a recreated view. User actions write requests into
 * the view model's source LiveData, and observeStates turns each resulting Resource into a
 * progress state, an error or a screen update through onResource. Option rows read their answer
 * state from the shared Constant fields, so bindAnswerState must run before the option list is
 * submitted or redrawn. The question grid and the submit dialog return their results through this
 * entry's saved state handle under the two companion keys.
 */
package com.zentatra.medace.ui.test.mcqs

import android.os.CountDownTimer
import api.serverError
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import api2.AppUtils
import app.binding.CheckableWebViewBinding
import app.binding.ItemMcqBinding
import app.constants.DrawablePosition
import app.dialog.DialogHelper
import app.listener.IndexedObjectListener
import app.pelviren.internal.ActionPelviRenToBookMarkCategoryBS
import app.pelviren.internal.ActionPelviRenToMCQBottomSheet
import app.pelviren.internal.ActionPelviRenToNotesDialog
import app.pelviren.internal.DelayedQuestionUpdate
import app.pelviren.internal.PelviRenBindingInflater
import app.pelviren.internal.PelviRenFragmentArgs
import app.pelviren.internal.PelviRenToTestSummaryAction
import app.pelviren.internal.PelviRenToTimesUpDialogAction
import app.pelviren.internal.PelviRenToZoomImageViewAction
import app.pelviren.internal.ActionPelviRenToSubmitTestDialog
import app.pelviren.ui.OptionItemDelegate
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import coil.load
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.ReportFeedback
import com.zentatra.medace.api.pelviren.ClearResponseRequest
import com.zentatra.medace.api.pelviren.PelviRenSaveRequest
import com.zentatra.medace.api.pelviren.PracticeAnsSubmitRequest
import com.zentatra.medace.api.pelviren.TestMCQsPauseRequest
import com.zentatra.medace.api.pelviren.PracticeSubmitResponse
import com.zentatra.medace.api.pelviren.list.Analytics
import com.zentatra.medace.api.pelviren.list.Option
import com.zentatra.medace.api.pelviren.list.QuestionList
import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListResponse
import com.zentatra.medace.ui.common.component.MedAceButton
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import data.resource.Resource
import data.resource.ResultStatus
import filters.ViewUtils
import kotlinx.coroutines.launch
import testconfig.SelectionState
import testfilter.CustomTestConfig
import testfilter.PracticeTestConfig
import testfilter.ScheduleTestConfig
import testfilter.TestConfig
import testsession.Constant
import ui.clicklistener.DispatchClickListener

/**
 * Takes an MCQ test or practice. Questions are fetched a page at a time and shown one by one with
 * their options. In practice mode a chosen option is checked at once (correct and wrong marking,
 * option analysis and the explanation); in the other modes it is saved and the answers are shown
 * after submitting. Tests are timed: when the time runs out the times-up dialog submits them. The
 * header opens the question grid, the footer moves between questions, marks for review, bookmarks
 * and opens notes; the last question opens the submit dialog (practice: the summary).
 */
class PelviRenFragment : BaseFragment<CheckableWebViewBinding>(), GeneratedComponentManager<Any> {

    /** The fragment's Hilt component, which the Hilt view model factory reads. */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Returns the component from the lazily built manager, so every call for this fragment goes
     * through that one manager.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CheckableWebViewBinding
        get() = PelviRenBindingInflater

    val args: PelviRenFragmentArgs by navArgs()

    val pelviRenViewModel: PelviRenViewModel by viewModels()

    /** How the offering labels, marks and checks answers. */
    val offering: SelectionState by lazy {
        // Covers all four offering types, and the choice is made once on first use.
        when (args.testType) {
            TestOfferingType.PRACTICE -> PracticeTestConfig()
            TestOfferingType.SCHEDULE -> ScheduleTestConfig()
            TestOfferingType.CUSTOM -> CustomTestConfig()
            TestOfferingType.TEST -> TestConfig()
        }
    }

    var optionAdapter: ItemListAdapter? = null

    /** When the current run of the countdown started, for the time spent sent on pause. */
    private var startedAt = 0L

    /**
     * Wraps the default factory, so the view model is created with its injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewUtils.createFactory(this, super.defaultViewModelProviderFactory)

    override fun getBaseViewModel(): BaseViewModel = pelviRenViewModel

    /**
     * The progress bar is looked up by id and can be null, which is why callers use safe calls on
     * it.
     */
    override fun getProgressBar(): View? = binding.root.findViewById(R.id.progress_bar)

    override fun initViews() {
        // Both slots are nullable in the binding, and the !! throws if the layout lacks them.
        val header = binding.headerSlot!!
        val footer = binding.leadingSlot!!
        header.titleText.text = args.topicName
        header.innerLayout.setOnClickListener { confirmClose() }
        header.extraView.setOnClickListener {
            ViewUtils.navigate(this, ActionPelviRenToMCQBottomSheet(args.testType, args.blockId, args.seqId))
        }

        optionAdapter = ItemListAdapter(
            OptionClickListener(),
            OptionItemDelegate(ItemMcqBinding.inflate(LayoutInflater.from(requireContext()), null), offering)
        )
        binding.recyclerView.adapter = optionAdapter

        footer.primaryButton.setOnClickListener { onNext() }
        footer.secondaryView.setOnClickListener { moveTo(pelviRenViewModel.currentIndex - 1) }
        footer.extraView.setOnClickListener { toggleMarkForReview() }
        footer.labelOne.setOnClickListener { openBookmark() }
        footer.labelTwo.setOnClickListener { openNotes() }
        binding.checkBox.setOnClickListener { toggleGuess() }
        binding.image.setOnClickListener {
            pelviRenViewModel.currentQuestion()?.let {
                ViewUtils.navigate(this, PelviRenToZoomImageViewAction(it.question.imageURL))
            }
        }
        binding.label.setOnClickListener { toggleExplanation() }
        // Each tap goes to the dispatch listener together with the report reasons built from the
        // string array.
        binding.actionImage.setOnClickListener(DispatchClickListener(8, this, reportReasons()))

        observeStates()
        observeResults()

        // An empty list means nothing has been fetched yet, so page 0 is requested. After a
        // recreated view the view model still holds the questions, and the current one is shown at
        // once.
        if (pelviRenViewModel.questionList.isEmpty()) {
            pelviRenViewModel.loadPage(args.blockId, args.seqId, 0)
        } else {
            showQuestion()
        }
        // The timer is started after the first question request, whatever its result, and it
        // returns early for practice or when no duration is set.
        startTimer()
        addBackPressedCallback { confirmClose() }
    }

    private fun observeStates() {
        val model = pelviRenViewModel
        // Each page is stored at the page of the current index, because loadPage is only ever
        // asked for that page. With a page size of 10, index 23 gives offset 2.
        model.listState.observe(viewLifecycleOwner) { onResource(it) { data ->
            val page = data as TestMCQsReviewListResponse? ?: return@onResource
            val offset = model.pageOf(model.currentIndex)
            model.addPage(page.total, offset, page.questions)
            showQuestion()
        } }
        // Saves and clears need no screen update beyond the progress bar and errors.
        model.saveState.observe(viewLifecycleOwner) { onResource(it) { } }
        model.clearState.observe(viewLifecycleOwner) { onResource(it) { } }
        model.practiceState.observe(viewLifecycleOwner) { onResource(it) { data -> revealAnswer(data as PracticeSubmitResponse?) } }
        // Leaving waits for the pause call to end; both success and error navigate up, so a failed
        // pause still leaves the screen.
        model.pauseState.observe(viewLifecycleOwner) { resource ->
            val status = (resource as Resource<*>?)?.status
            if (status == ResultStatus.SUCCESS || status == ResultStatus.ERROR) {
                ViewUtils.navigateUp(this)
            }
        }
        model.timeUp.observe(viewLifecycleOwner) { ended ->
            if (ended == true) {
                // LiveData hands its last value to each new observer, so the flag is reset before
                // navigating. Otherwise the dialog would open again when this view is recreated.
                model.timeUp.value = false
                ViewUtils.navigate(
                    this,
                    PelviRenToTimesUpDialogAction(
                        args.testType, args.blockId, args.seqId, args.topicName, args.courseId,
                        args.scheduleTestType
                    )
                )
            }
        }
    }

    /** Results of the question grid (a question number) and of the submit dialog. */
    private fun observeResults() {
        // Without a current back stack entry, neither result is observed.
        val handle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        handle.getLiveData<Int>(KEY_QUESTION_NO).observe(viewLifecycleOwner) { questionNo ->
            if (questionNo != null && questionNo > 0) {
                // The key is reset to 0 so the same number is not delivered again to a later
                // observer. A grid tap on question 7 moves to index 6.
                handle[KEY_QUESTION_NO] = 0
                moveTo(questionNo - 1)
            }
        }
        handle.getLiveData<Boolean>(KEY_TEST_SUBMITTED).observe(viewLifecycleOwner) { submitted ->
            if (submitted == true) {
                // The flag is reset for the same reason before the summary opens.
                handle[KEY_TEST_SUBMITTED] = false
                openSummary()
            }
        }
    }

    private inline fun onResource(value: Any?, onSuccess: (Any?) -> Unit) {
        // Inlined into each observer; a null value does nothing, and an error is reported through
        // the server error read from the resource as well as its message.
        val resource = value as Resource<*>? ?: return
        when (resource.status) {
            ResultStatus.LOADING -> getProgressBar()?.visibility = View.VISIBLE
            ResultStatus.SUCCESS -> {
                getProgressBar()?.visibility = View.GONE
                onSuccess(resource.data)
            }
            ResultStatus.ERROR -> {
                getProgressBar()?.visibility = View.GONE
                showError(resource.serverError(), resource.message)
            }
        }
    }

    /** Shows the question at the view model's current index, loading its page when needed. */
    fun showQuestion() {
        val model = pelviRenViewModel
        val question = model.currentQuestion()
        // The slot of an unloaded page is null. Its page is requested only when the index lies
        // within the known total. Before the first page arrives the total is 0, so nothing more is
        // asked.
        if (question == null) {
            if (model.currentIndex < model.totalQuestions) {
                model.loadPage(args.blockId, args.seqId, model.currentIndex)
            }
            return
        }
        val header = binding.headerSlot!!
        val footer = binding.leadingSlot!!
        val number = model.currentIndex + 1
        // Shows 1-based numbering, so index 4 of 20 reads "5/20".
        header.titleText.text = "$number/${model.totalQuestions}"
        binding.subtitleText.text = getString(R.string.question_number, number)
        binding.titleText.text =
            HtmlCompat.fromHtml(question.questionText, HtmlCompat.FROM_HTML_MODE_COMPACT)

        val imageUrl = question.question.url
        if (imageUrl.isNullOrEmpty()) {
            ViewUtils.hide(binding.image)
        } else {
            ViewUtils.show(binding.image)
            binding.image.load(question.question.imageURL)
        }

        // The answer state must be set before the rows bind, because they read it from the shared
        // Constant fields.
        bindAnswerState(question)
        optionAdapter?.submitList(question.options)
        // The redraw is forced because the answer state lives outside the list items. A
        // resubmitted list with the same options would otherwise keep the old markings.
        optionAdapter?.notifyDataSetChanged()

        binding.checkBox.isChecked = question.guess
        updateMarkForReview(question)
        updateBookmarkIcon(question)

        // The explanation appears only for a checked practice question.
        ViewUtils.hide(binding.group)
        if (offering.isAnswerNonEmpty(question.answer) && args.testType == TestOfferingType.PRACTICE) {
            ViewUtils.show(binding.label)
            binding.label.text = getString(R.string.view_explanation)
        } else {
            ViewUtils.hide(binding.label)
        }

        val previous = footer.secondaryView
        // INVISIBLE keeps the button's space, so the footer layout does not shift on the first
        // question.
        previous.visibility = if (model.currentIndex > 0) View.VISIBLE else View.INVISIBLE
        // The last index is total - 1; with 10 questions, index 9 takes the last-question label.
        val isLast = model.currentIndex >= model.totalQuestions - 1
        (footer.primaryButton as TextView).text = getString(offering.getNextLabel(isLast))
        binding.scrollView.scrollTo(0, 0)
    }

    /** What the option rows read while they bind: the answer state of [question]. */
    private fun bindAnswerState(question: QuestionList) {
        // Outside practice, or before a practice question is checked, status is empty, so the rows
        // show no checked state.
        val checked = args.testType == TestOfferingType.PRACTICE && question.answer.isNotEmpty()
        Constant.status = if (checked) question.answer else ""
        Constant.analytics = question.analytics
        Constant.wrongOptions = question.userAnswer
        Constant.correctOptions = question.correctAnswer
    }

    /** Moves to the question at [index] if it is in range. */
    fun moveTo(index: Int) {
        val model = pelviRenViewModel
        // Out-of-range moves are ignored, such as "previous" at index 0 (giving -1) or a grid
        // number past the total.
        if (index < 0 || index >= model.totalQuestions) return
        model.currentIndex = index
        showQuestion()
    }

    private fun onNext() {
        val model = pelviRenViewModel
        // The last question falls through to a submit or summary instead of moving on.
        if (model.currentIndex < model.totalQuestions - 1) {
            moveTo(model.currentIndex + 1)
            return
        }
        // The last question: practice goes to its summary, the other offerings ask to submit.
        if (args.testType == TestOfferingType.PRACTICE) {
            openSummary()
        } else {
            ViewUtils.navigate(
                this,
                ActionPelviRenToSubmitTestDialog(
                    args.testType, args.blockId, args.seqId, args.topicName, args.courseId,
                    args.scheduleTestType
                )
            )
        }
    }

    private fun openSummary() {
        // The countdown is stopped first, so it cannot raise the times-up dialog after the summary
        // opens.
        pelviRenViewModel.cancelTimer()
        ViewUtils.navigate(
            this,
            PelviRenToTestSummaryAction(
                args.testType, args.blockId, args.seqId, args.topicName, args.courseId,
                args.scheduleTestType, args.chapterTitle, args.subjectTitle
            )
        )
    }

    /** Handles a tapped option of the question on screen. */
    fun onOptionSelected(option: Option) {
        // Taps are ignored while the current page is still loading.
        val question = pelviRenViewModel.currentQuestion() ?: return
        // A checked practice question cannot be answered again.
        if (args.testType == TestOfferingType.PRACTICE && question.answer.isNotEmpty()) return
        val choice = AppUtils.optionToChoiceKey(option.option)
        // In a test, tapping the chosen option again clears the response.
        if (args.testType != TestOfferingType.PRACTICE && question.answer == choice) return clearResponse()
        // userAnswer is set before either branch, because revealAnswer copies it into answer and
        // saveAnswer sends it.
        question.userAnswer = choice
        offering.runFirstAction(
            // Practice: the answer is checked at once.
            {
                // Posting the request starts the practice call, and its result reaches
                // revealAnswer through practiceState.
                pelviRenViewModel.practiceSource.value =
                    PracticeAnsSubmitRequest(option.option, args.blockId, question.pblockid)
            },
            // Tests: the answer is saved and shown after submitting.
            {
                // Storing answer at once lets the rows mark the choice right away and lets a
                // repeated tap clear it.
                question.answer = choice
                saveAnswer(question)
                bindAnswerState(question)
                optionAdapter?.notifyDataSetChanged()
            }
        )
    }

    /** Marks the checked practice answer, with the share of each option, and shows its explanation. */
    private fun revealAnswer(shares: PracticeSubmitResponse?) {
        val model = pelviRenViewModel
        // With no share data the current question is used as it is. Otherwise the four option
        // shares become the question's analytics.
        val question = model.currentQuestion()?.let { current ->
            shares ?: return@let current
            val analytics = Analytics(shares.optOne.toDouble(), shares.optTwo.toDouble(), shares.optThree.toDouble(), shares.optFour.toDouble())
            // The copy replaces the slot, so later reads of the current question see the new
            // analytics and answer.
            current.copy(analytics = analytics).also { model.questionList[model.currentIndex] = it }
        } ?: return
        // A non-empty answer marks the practice question as checked, and from then on
        // onOptionSelected ignores taps on it.
        question.answer = question.userAnswer
        bindAnswerState(question)
        optionAdapter?.notifyDataSetChanged()
        ViewUtils.show(binding.label)
        // The explanation is only loaded when the question has one, and it is loaded in the view's
        // lifecycle scope.
        question.explanation?.let { explanation ->
            viewLifecycleOwner.lifecycleScope.launch {
                DelayedQuestionUpdate(this@PelviRenFragment, question.getExplanationURL(), false).invoke(this)
            }
        }
    }

    private fun saveAnswer(question: QuestionList) {
        // Every save sends the full state: the chosen option, the guess and review flags, and a
        // flag that is true when no option is chosen (for example, when only the review mark
        // changed).
        pelviRenViewModel.saveSource.value = PelviRenSaveRequest(
            question.userAnswer,
            args.blockId,
            question.guess,
            question.markedView,
            question.userAnswer.isEmpty(),
            question.pblockid
        )
    }

    /** Shows the explanation of the question on screen (practice mode). */
    fun showExplanation(explanation: String) {
        binding.label.text = getString(R.string.hide_explanation)
        binding.webView.loadUrl(explanation)
        ViewUtils.show(binding.group)
    }

    private fun toggleExplanation() {
        val question = pelviRenViewModel.currentQuestion() ?: return
        // Works as a toggle on the group's visibility: visible hides it, anything else loads and
        // shows the explanation.
        if (binding.group.visibility == View.VISIBLE) {
            ViewUtils.hide(binding.group)
            binding.label.text = getString(R.string.view_explanation)
        } else {
            showExplanation(question.getExplanationURL())
        }
    }

    private fun toggleGuess() {
        val question = pelviRenViewModel.currentQuestion() ?: return
        question.guess = binding.checkBox.isChecked
        // A guess without an answer is kept only on the question and is sent with the next save.
        if (question.userAnswer.isNotEmpty()) saveAnswer(question)
    }

    private fun toggleMarkForReview() {
        val question = pelviRenViewModel.currentQuestion() ?: return
        // The review mark is always saved, even with no option chosen.
        question.markedView = !question.markedView
        updateMarkForReview(question)
        saveAnswer(question)
    }

    /** Clears the answer of the question on screen. */
    fun clearResponse() {
        val question = pelviRenViewModel.currentQuestion() ?: return
        // Both fields are emptied locally before the clear request is posted, so the rows redraw
        // unmarked without waiting for the call.
        question.userAnswer = ""
        question.answer = ""
        pelviRenViewModel.clearSource.value = ClearResponseRequest(args.blockId, question.pblockid)
        bindAnswerState(question)
        optionAdapter?.notifyDataSetChanged()
    }

    private fun updateMarkForReview(question: QuestionList) {
        val mark = binding.leadingSlot!!.extraView as TextView
        ViewUtils.setDrawable(
            mark,
            DrawablePosition.LEFT,
            if (question.markedView) R.drawable.ic_star_filled_blue else R.drawable.ic_star_blue
        )
        mark.text = getString(if (question.markedView) R.string.marked_for_review else R.string.mark_for_review)
    }

    private fun updateBookmarkIcon(question: QuestionList) {
        // A question counts as bookmarked while its bmkId is neither null nor empty.
        binding.leadingSlot!!.labelOne.setBackgroundResource(
            if (question.bmkId.isNullOrEmpty()) R.drawable.ic_bookmark_unfilled else R.drawable.ic_bookmark_filled_blue
        )
    }

    private fun openBookmark() {
        val question = pelviRenViewModel.currentQuestion() ?: return
        ViewUtils.navigate(
            this,
            ActionPelviRenToBookMarkCategoryBS(
                pelviRenViewModel.currentIndex + 1, question.mcqId, question.pblockid, args.courseId
            )
        )
    }

    private fun openNotes() {
        val question = pelviRenViewModel.currentQuestion() ?: return
        ViewUtils.navigate(
            this,
            ActionPelviRenToNotesDialog(getString(R.string.notes), pelviRenViewModel.currentIndex + 1, question.mcqId)
        )
    }

    /** The reasons offered by the report dialog. */
    private fun reportReasons(): List<ReportFeedback> =
        resources.getStringArray(R.array.tests_report_reasons)
            .mapIndexed { index, name -> ReportFeedback(index + 1, name, false) }

    /** Starts the countdown of a timed test from the time left. */
    private fun startTimer() {
        val model = pelviRenViewModel
        // Practice, or a duration of 0 or less, runs without a countdown.
        if (args.testType == TestOfferingType.PRACTICE || args.testDuration <= 0) return
        // A time left of 0 means it has not been set yet. The remaining time then comes from the
        // duration in minutes less the seconds already spent: 30 minutes with 120 s spent gives
        // 1,800,000 - 120,000 = 1,680,000 ms.
        if (model.timeLeftMillis == 0L) {
            model.timeLeftMillis = args.testDuration * 60_000L - args.timeSpent * 1000L
        }
        // When the spent time already covers the duration, the times-up dialog opens without
        // starting a countdown.
        if (model.timeLeftMillis <= 0L) {
            model.timeUp.value = true
            return
        }
        val timerView = binding.headerSlot!!.secondaryIcon as TextView
        ViewUtils.show(timerView)
        // Any countdown left from an earlier view is cancelled, so only one of them ticks and
        // updates the timer text.
        model.cancelTimer()
        // The start time is recorded so that pauseAndLeave can add the seconds of this run to the
        // time spent.
        startedAt = System.currentTimeMillis()
        model.timer = object : CountDownTimer(model.timeLeftMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                model.timeLeftMillis = millisUntilFinished
                // Whole seconds are split into minutes and seconds: 1,679,500 ms gives 1679 s,
                // shown as 27 and 59.
                val seconds = millisUntilFinished / 1000
                timerView.text = getString(R.string.timer_m_s, seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                model.timeLeftMillis = 0L
                // Setting the flag wakes the timeUp observer, which opens the times-up dialog.
                model.timeUp.value = true
            }
        }.start()
    }

    /** Asks before leaving; leaving pauses the test so it can be resumed. */
    private fun confirmClose() {
        DialogHelper.showConfirmDialog(
            requireContext(),
            getString(R.string.yes),
            getString(R.string.no),
            getString(R.string.are_you_sure_you_want_to_close_the_test_qes),
            { pauseAndLeave() },
            {}
        )
    }

    private fun pauseAndLeave() {
        val model = pelviRenViewModel
        // Practice leaves at once and sends no pause.
        if (args.testType == TestOfferingType.PRACTICE) {
            ViewUtils.navigateUp(this)
            return
        }
        // Seconds of the current run, or 0 when no countdown was started; a run started 90.5 s ago
        // adds 90 s, so 120 s already spent becomes 210.
        val spentNow = if (startedAt == 0L) 0L else (System.currentTimeMillis() - startedAt) / 1000
        model.cancelTimer()
        // The pause sends the page offset and the 1-based number of the question on screen.
        // Navigation happens only once pauseState ends.
        model.pauseSource.value = TestMCQsPauseRequest(
            args.blockId,
            model.currentQuestion()?.pblockid ?: "",
            args.seqId,
            args.timeSpent + spentNow,
            model.pageOf(model.currentIndex),
            model.currentIndex + 1
        )
    }

    override fun onDestroyView() {
        // The countdown's callbacks write to this view's timer text, so it is stopped before the
        // view goes away.
        pelviRenViewModel.cancelTimer()
        super.onDestroyView()
    }

    /** Option rows report the tapped option here. */
    inner class OptionClickListener : IndexedObjectListener {
        override fun onItemClick(position: Int, item: Any?) {
            onOptionSelected(item as Option)
        }
    }

    companion object {
        /** Result key of the question grid: the 1-based number of the question to show. */
        const val KEY_QUESTION_NO = "question_no"

        /** Result key of the submit dialog: true once the test is submitted. */
        const val KEY_TEST_SUBMITTED = "test_submitted"
    }
}
