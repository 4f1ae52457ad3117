/*
 * Shows one subjective test question at a time, with the user's answer, the HTML explanation and a
 * bookmark or mark icon, plus a question panel that pages through the test summary. initViews
 * takes the question number, total and test type from the navigation args, works out the summary
 * and review pages that hold the question, and requests both unless the screen was opened from the
 * PelteTix bookmark list. onViewCreated then subscribes to the view model's LiveData streams.
 * Loaded questions are cached in the view model's subjectiveQuestions by question number. A panel
 * tap shows a cached question at once, or loads its review page while isReviewRequested blocks
 * further taps. Bookmark changes are sent back to the previous screen as navigation results.
 */
package com.zentatra.medace.ui.test.subjective.review

import app.ui.adapters.ItemListAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import api2.AppUtils
import adapter.ItemAction
import app.ui.base.ItemActionHandler
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.ZenleVanRequest
import com.zentatra.medace.api.test.testsubjective.QuestionSubjectiveList
import com.zentatra.medace.api.pelviren.list.QuestionUpdatedList
import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListRequest
import com.zentatra.medace.ui.test.summary.TestSummaryViewModel
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import androidx.core.text.HtmlCompat
import app.constants.DrawablePosition
import com.zentatra.medace.api.mcq.TestResult
import com.zentatra.medace.databinding.FragmentSubjectiveReviewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ItemMcqReviewQuestionBinding
import app.test.subjectivereview.ReviewRequestCoroutine
import app.pelviren.internal.asBlock
import kotlinx.coroutines.launch
import mcq.result.QuestionResultDelegate
import app.test.subjectivereview.HiltSubjectiveReviewFragmentBase
import app.test.subjectivereview.ReviewClickListener
import app.test.subjectivereview.SubjectiveReviewCallback
import app.test.subjectivereview.SubjectiveReviewFragmentArgs
import app.pelviren.review.ReviewPaginationListener
import app.pelviren.review.TestSummaryCallback
import filters.hide
import filters.setDrawable
import filters.setNavigationResult
import filters.show

@AndroidEntryPoint
class SubjectiveReviewFragment : HiltSubjectiveReviewFragmentBase<FragmentSubjectiveReviewBinding>(),
    ItemActionHandler.Receiver {

    /**
     * Built in initViews on the RecyclerView's layout manager; like the other lateinit fields,
     * reading it before initViews runs throws.
     */
    lateinit var bidirectionalPaginationScrollListener: ReviewPaginationListener
    lateinit var questionItem: QuestionResultDelegate
    lateinit var questionsListAdapter: ItemListAdapter

    /**
     * The fragment passes itself as the Receiver, so row taps on the question panel come back
     * through onItemAction.
     */
    private val questionClickListener = ItemActionHandler(this, 21)

    /**
     * The base class gets the same fragment-scoped instance that the rest of this class uses.
     */
    override fun getViewModel(): SubjectiveReviewViewModel = subjectiveViewModel

    val args: SubjectiveReviewFragmentArgs by navArgs()
    val subjectiveViewModel: SubjectiveReviewViewModel by viewModels()

    /** The question-panel row holder; set up in initViews. */
    val testQuestionsViewHolder: QuestionResultDelegate
        get() = questionItem
    /**
     * A second fragment-scoped view model that only serves the question panel's summary pages.
     */
    private val testSummaryViewModel: TestSummaryViewModel by viewModels()

    var hasLoaded = false
    var isPageLoading = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubjectiveReviewBinding
        get() = FragmentSubjectiveReviewBinding::inflate

    override fun initViews() {
        // This must be set before loadReviewList runs, because that method takes its page from
        // currentQuestionNo and not from the args.
        subjectiveViewModel.currentQuestionNo = args.questionNo
        // Example: question 20 gives (20 / 10) - 1 = 1, and question 21 gives 21 / 10 = 2, so a
        // multiple of 10 is the last question on its page.
        with(subjectiveViewModel) {
            // Zero-based summary page holding the question, 10 questions per page
            pageIndex =
                if (args.questionNo % 10 == 0) (args.questionNo / 10) - 1
                else args.questionNo / 10
        }
        // updateNextButton compares against this bound to decide whether Next is shown.
        subjectiveViewModel.totalQuestions = args.totalQuestion

        // A question opened from the PelteTix bookmark list is shown alone, so no summary or
        // review page is requested and Previous/Next stay hidden.
        if (!args.isFromPeltetixBookmark) {
            // Uses the defaults, category "all" and no loader, so the request goes through
            // onTestSummary.
            fetchTestSummary()
            loadReviewList()
        }

        binding.toolbar.txtTitle.text =
            getString(R.string.question_number, args.questionNo)

        with(subjectiveViewModel) {
            currentQuestionNo = args.questionNo
        }

        with(binding.toolbar) {
            tvShowHide.hide()
            btnToggleShowHideQ.hide()
        }
        binding.footer.ivCreateNotes.hide()

        if (args.isFromPeltetixBookmark) {
            // Clears every compound drawable on the title, so no panel arrow appears in
            // bookmark-list mode.
            binding.toolbar.txtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // Inflated with no parent; it gets the question number known at this point and is handed
        // to the panel adapter together with the tap handler.
        questionItem =
            QuestionResultDelegate(
                ItemMcqReviewQuestionBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    null
                ),
                subjectiveViewModel.currentQuestionNo,
                true
            )
        questionsListAdapter = ItemListAdapter(questionClickListener, questionItem)
        binding.rvQuestions.adapter = questionsListAdapter

        with(binding.toolbar) {
            // Each control gets its own code, so a single listener class routes toolbar, footer
            // and bookmark taps back to this fragment.
            extraView.setOnClickListener(ReviewClickListener(this@SubjectiveReviewFragment, 0))
            txtTitle.setOnClickListener(ReviewClickListener(this@SubjectiveReviewFragment, 1))
        }

        with(binding.footer) {
            // Both buttons are enabled but stay hidden until a question is bound and
            // updatePreviousButton and updateNextButton decide whether to show them.
            btnNext.isEnabled = true
            btnPrevious.isEnabled = true
            btnPrevious.hide()
            btnNext.hide()

            btnNext.setOnClickListener(ReviewClickListener(this@SubjectiveReviewFragment, 2))

            btnPrevious.setOnClickListener(ReviewClickListener(this@SubjectiveReviewFragment, 3))

            // Only CUSTOM tests can toggle bookmarks; other test types show a read-only star from
            // bindQuestion.
            if (args.testType == TestOfferingType.CUSTOM) {
                ivBookmark.setOnClickListener(ReviewClickListener(this@SubjectiveReviewFragment, 4))
            }
        }

        bidirectionalPaginationScrollListener = ReviewPaginationListener(
            this,
            binding.rvQuestions.layoutManager
        )
        // Attached after the adapter is set, so it watches the panel list's scrolling.
        binding.rvQuestions.addOnScrollListener(bidirectionalPaginationScrollListener)
        binding.footer.ivCreateNotes.hide()
        binding.footer.txtMarkForReview.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each callback code matches the request handler code of the stream it observes: 2 for
        // questions, 0 for bookmark creation and 1 for bookmark removal.
        subjectiveViewModel.questionLiveData.observe(
            viewLifecycleOwner,
            SubjectiveReviewCallback(this, 2).observer
        )

        // The flag tells the callback which of the two summary streams it is attached to; the
        // loader path in fetchTestSummary feeds reviewLiveData.
        testSummaryViewModel.testResults.observe(
            viewLifecycleOwner,
            TestSummaryCallback(this, false)
        )

        testSummaryViewModel.reviewLiveData.observe(
            viewLifecycleOwner,
            TestSummaryCallback(this, true)
        )

        subjectiveViewModel.bookmarkLiveData.observe(
            viewLifecycleOwner,
            SubjectiveReviewCallback(
                this,
                0
            ).observer
        )

        subjectiveViewModel.reviewLiveData.observe(
            viewLifecycleOwner,
            SubjectiveReviewCallback(
                this,
                1
            ).observer
        )

        setupToolbar()
    }

    /**
     * Does nothing for non-CUSTOM tests. In bookmark-list mode the whole cached question is sent
     * back; otherwise the accumulated updatedQuestions map is. In both modes the panel's
     * TestResult gets the new id and its row is redrawn.
     */
    fun onBookmarkUpdated(bmkId: String?) {
        val model = subjectiveViewModel
        if (args.testType == TestOfferingType.CUSTOM) {
            if (args.isFromPeltetixBookmark) {
                // This sends the question at currentQuestionNo back to PelteTix.
                setNavigationResult(
                    "update_question_review_to_peltetix",
                    model.subjectiveQuestions[model.currentQuestionNo]
                )
            } else {
                val updatedQuestions = model.updatedQuestions
                // The entry takes the new bookmark id and keeps its other current fields, or nulls
                // if the question has no entry yet. The whole map is then handed back to the summary list.
                updatedQuestions[model.currentQuestionNo] = QuestionUpdatedList(
                    bmkId,
                    updatedQuestions[model.currentQuestionNo]?.bmkCategory,
                    updatedQuestions[model.currentQuestionNo]?.noteId
                )
                setNavigationResult("update_summary_list_review", updatedQuestions)
            }
            val resultsModel = subjectiveViewModel
            val testResults = resultsModel.testResults
            // Skipped when the panel list has not been filled, so there is no row to update.
            if (testResults.isNotEmpty()) {
                testResults[resultsModel.getCurrentQuestionIndex()].bmkId = bmkId
            }
            questionsListAdapter.notifyItemChanged(model.getCurrentQuestionIndex())
        }
    }

    /**
     * SCHEDULE tests are requested as TEST. Pages hold 10 rows and start at the zero-based
     * pageIndex computed in initViews, and a null category falls back to "all".
     */
    fun fetchTestSummary(category: String? = "all", showLoader: Boolean = false) {
        val testType =
            if (args.testType == TestOfferingType.SCHEDULE) {
                TestOfferingType.TEST
            } else {
                args.testType
            }

        val request =
            ZenleVanRequest(
                args.seqId,
                args.blockId,
                testType.value.lowercase(),
                10,
                subjectiveViewModel.pageIndex,
                category ?: "all"
            )

        // true sends the request through onReview, which feeds reviewLiveData; false sends it
        // through onTestSummary.
        if (showLoader) {
            testSummaryViewModel.onReview(request)
        } else {
            testSummaryViewModel.onTestSummary(request)
        }
    }

    fun hideQuestionsPanel() {
        binding.rlQuestions.hide()
        binding.toolbar.txtTitle.setDrawable(DrawablePosition.RIGHT, R.drawable.ic_down_arrow)
    }

    /**
     * Review pages hold 5 questions. For example, question 10 gives 10 / 5 - 1 = 1 and question 11
     * gives 11 / 5 = 2, and the same 5 is sent as the view model's pageSize.
     */
    fun loadReviewList() {
        val model = subjectiveViewModel
        val productType = subjectiveViewModel.getSelectedProduct()
        val questionNo = subjectiveViewModel.currentQuestionNo
        // Zero-based review page holding the question, 5 questions per page
        val page = if (questionNo % 5 == 0) questionNo / 5 - 1 else questionNo / 5
        val request = TestMCQsReviewListRequest(
            args.blockId,
            productType,
            args.seqId,
            page,
            subjectiveViewModel.pageSize,
            true
        )
        // Set before the launch so that onItemAction ignores panel taps while this page is
        // pending.
        model.isReviewRequested = true
        // Runs in the view model's scope, so the request is not tied to this view's lifecycle and
        // is cancelled only when the view model is cleared.
        model.viewModelScope.launch(block = asBlock(ReviewRequestCoroutine(model, request, null)))
    }

    fun updateBookmarkIcon(question: QuestionSubjectiveList?) {
        // A null question, a null id or an empty id all show the unfilled icon.
        val isEmpty = TextUtils.isEmpty(question?.bmkId)
        if (!isEmpty) {
            binding.footer.ivBookmark.setBackgroundResource(R.drawable.ic_bookmark_filled_blue)
        } else {
            binding.footer.ivBookmark.setBackgroundResource(R.drawable.ic_bookmark_unfilled)
        }
    }

    /**
     * Reads the cached question for currentQuestionNo, binds it and then sets the number to the
     * question's qId. It scrolls to the top and recomputes Previous and Next from that number; if
     * nothing is cached, the view is bound with null.
     */
    fun showCurrentQuestion() {
        val model = subjectiveViewModel
        val question = subjectiveViewModel.subjectiveQuestions[model.currentQuestionNo]
        bindQuestion(question)
        if (question != null) {
            model.currentQuestionNo = question.qId
        }
        binding.scrollViewMain.fullScroll(View.FOCUS_UP)
        updatePreviousButton()
        updateNextButton()
    }

    /**
     * Binds a possibly null question. A missing or empty explanation hides the explanation group,
     * and a missing or empty answer shows the not-visited hint in place of content.
     */
    fun bindQuestion(question: QuestionSubjectiveList?) {
        binding.toolbar.txtTitle.text =
            getString(R.string.question_number, question?.qId)
        binding.tvSubjectiveTitle.text = question?.questionText
        binding.footer.root.show()

        val explanation = question?.explanation
        if (explanation != null && explanation.isNotEmpty()) {
            binding.subjectiveExplanationGroup.show()
            // Explanations are HTML and are rendered in legacy mode, which separates block
            // elements with blank lines.
            binding.tvExplanation.text = HtmlCompat.fromHtml(explanation, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            binding.subjectiveExplanationGroup.hide()
        }

        if (args.testType == TestOfferingType.CUSTOM) {
            updateBookmarkIcon(question)
        } else {
            // Non-CUSTOM tests show the star only for questions marked for review, and hide the
            // icon otherwise.
            val isMarked = question?.markedView ?: false
            with(binding.footer) {
                if (isMarked) {
                    ivBookmark.setBackgroundResource(R.drawable.ic_star_filled_blue)
                    ivBookmark.show()
                } else {
                    ivBookmark.hide()
                }
            }
        }

        val userAnswer = question?.userAnswer
        if (userAnswer != null && userAnswer.isNotEmpty()) {
            binding.richEtUserAnswers.setHtmlContent(question.userAnswer)
        } else {
            binding.richEtUserAnswers.setHint(getString(R.string.tests_not_visited))
        }
        binding.richEtUserAnswers.show()
    }

    fun updateNextButton() {
        with(binding.footer) {
            if (args.isFromPeltetixBookmark) {
                btnNext.hide()
            } else if (subjectiveViewModel.currentQuestionNo < subjectiveViewModel.totalQuestions) {
                btnNext.isEnabled = true
                btnNext.show()
            } else {
                btnNext.hide()
            }
        }
    }

    /**
     * A tap on a row of the question panel opens that question: the panel closes and the
     * question is shown, or its review page is loaded first.
     */
    override fun onItemAction(kind: Int, action: ItemAction, item: Any?, position: Int) {
        // Taps on anything other than a TestResult are ignored, and so are all taps while a review
        // page request is pending.
        val result = item as? TestResult ?: return
        val model = subjectiveViewModel
        if (model.isReviewRequested) return
        model.currentQuestionNo = result.questionNo
        hideQuestionsPanel()
        if (model.subjectiveQuestions.containsKey(result.questionNo)) {
            showCurrentQuestion()
        } else {
            // Marks the load as a refresh before requesting the page that holds the tapped
            // question.
            model.isRefreshing = true
            loadReviewList()
        }
    }

    /**
     * Static entry points that let the listener and callback classes call into a given fragment.
     */
    companion object {
        /** Bookmark id change reported by the bookmark requests. */
        @JvmStatic
        fun onBookmarkIdUpdated(fragment: SubjectiveReviewFragment, bmkId: String?) {
            fragment.onBookmarkUpdated(bmkId)
        }

        /**
         * Loads a page of the question panel's summary; [previous] pages load with the loader
         * (through onReview), [source] says which control asked (1 first load or backwards, 3
         * forwards).
         */
        @JvmStatic
        fun fetchTestSummary(fragment: SubjectiveReviewFragment, previous: Boolean, source: Int) {
            // source is not used; previous alone decides whether the loader path is taken.
            fragment.fetchTestSummary("all", previous)
        }
    }

    fun updatePreviousButton() {
        with(binding.footer) {
            if (args.isFromPeltetixBookmark) {
                btnPrevious.hide()
            } else if (subjectiveViewModel.currentQuestionNo > 1) {
                btnPrevious.isEnabled = true
                btnPrevious.show()
            } else {
                btnPrevious.hide()
            }
        }
    }

}
