/*
 * Shows a submitted test's questions one at a time and keeps the question on screen, the side list
 * and the page counters in PelviRenReviewViewModel, so they survive a recreated view. Requests go
 * out by setting the view model's source LiveData (a question by its block, a summary page, a
 * bookmark deletion), and the matching state LiveData comes back through onQuestion, onSummaryPage
 * and onBookmarkDeleted. A loaded question is stored under its number in questionsById and drawn
 * by showQuestion, while summary pages are merged into testResults, which feeds the side list. To
 * move to another question, a caller sets currentQuestionNo and calls moveToQuestion, which uses
 * the cache or falls back to fetchQuestionList.
 */
package com.zentatra.medace.ui.test.mcqs.review

import android.view.LayoutInflater
import api.serverError
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.binding.ContentWithWebViewBinding
import app.binding.ItemMcqBinding
import app.binding.ItemMcqReviewQuestionBinding
import app.constants.DrawablePosition
import app.listener.IndexedObjectListener
import app.pelviren.review.PelviRenReviewBindingInflater
import app.pelviren.review.PelviRenReviewClickListener
import app.pelviren.review.PelviRenReviewFragmentArgs
import app.pelviren.review.ReviewPaginationListener
import app.pelviren.review.showExplanation
import app.pelviren.ui.OptionItemDelegate
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import coil.load
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.ReportFeedback
import com.zentatra.medace.api.mcq.TestResult
import com.zentatra.medace.api.mcq.TestSummaryRequest
import com.zentatra.medace.api.mcq.TestSummaryResponse
import com.zentatra.medace.api.pelviren.list.QuestionList
import com.zentatra.medace.api.pelviren.question.TestQuestionReviewResponse
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import data.resource.Resource
import data.resource.ResultStatus
import filters.ViewUtils
import kotlinx.coroutines.launch
import mcq.result.QuestionResultDelegate
import testfilter.PracticeTestConfig
import testsession.Constant
import ui.clicklistener.DispatchClickListener

/**
 * Review of a submitted MCQ test, one question at a time, with the user's answer and the correct
 * answer marked, the option analysis, the explanation and the reference. A panel lists the
 * questions (loaded page by page as it scrolls); from a question the user can bookmark it, write a
 * note, report it or zoom its image.
 */
class PelviRenReviewFragment : BaseFragment<ContentWithWebViewBinding>(), GeneratedComponentManager<Any> {

    /** The fragment's Hilt component, which the Hilt view model factory reads. */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ContentWithWebViewBinding
        get() = PelviRenReviewBindingInflater

    val args: PelviRenReviewFragmentArgs by navArgs()

    /**
     * Scoped to this fragment and built through defaultViewModelProviderFactory below; its caches
     * outlive the view, and initViews relies on that to tell a first start from a recreated view.
     */
    val reviewViewModel: PelviRenReviewViewModel by viewModels()

    /** Option rows; they mark the correct and the chosen answer. */
    lateinit var pelviRenReviewViewHolder: OptionItemDelegate

    /** Rows of the question list panel. */
    lateinit var pelviRenQuestionsViewHolder: QuestionResultDelegate

    /**
     * Set in initViews; showQuestion, onSummaryPage and notifyQuestionUpdate use it without a
     * check, so they must not run before initViews.
     */
    lateinit var mcqQuestionsListAdapter: ItemListAdapter

    /**
     * Assigned in initViews; showQuestion reaches it through ?., so before then its option updates
     * do nothing.
     */
    var optionsAdapter: ItemListAdapter? = null

    /** True while a page of the question list is being fetched. */
    var isFirstLoad = false

    /** True once the last page of the question list has arrived. */
    var isLoading = false

    /**
     * Every viewModels() lookup here, reviewViewModel included, goes through the factory
     * ViewUtils.createFactory builds around the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewUtils.createFactory(this, super.defaultViewModelProviderFactory)

    override fun getBaseViewModel(): BaseViewModel = reviewViewModel

    /**
     * Found by id inside the layout, so it may be null; every use goes through ?.
     */
    override fun getProgressBar(): View? = binding.root.findViewById(R.id.progress_bar)

    override fun initViews() {
        val model = reviewViewModel
        // The three slots are nullable in the binding; !! makes the screen fail at once if the
        // layout lacks any of them.
        val header = binding.headerSlot!!
        val toggle = binding.footerSlot!!
        val navigation = binding.listSlot!!
        header.titleText.text = args.topicTitle ?: ""
        // The number passed to PelviRenReviewClickListener picks the action; the header's extra
        // view and both parts of the footer toggle share action 2.
        header.innerLayout.setOnClickListener(PelviRenReviewClickListener(this, 1))
        header.extraView.setOnClickListener(PelviRenReviewClickListener(this, 2))
        ViewUtils.hide(header.secondaryIcon)
        toggle.innerLayout.setOnClickListener(PelviRenReviewClickListener(this, 2))
        toggle.titleText.setOnClickListener(PelviRenReviewClickListener(this, 2))
        navigation.primaryButton.setOnClickListener(PelviRenReviewClickListener(this, 6))
        navigation.secondaryView.setOnClickListener(PelviRenReviewClickListener(this, 7))
        navigation.labelOne.setOnClickListener(PelviRenReviewClickListener(this, 4))
        navigation.labelTwo.setOnClickListener(PelviRenReviewClickListener(this, 3))
        ViewUtils.hide(navigation.extraView)
        binding.image.setOnClickListener(PelviRenReviewClickListener(this, 0))
        // The report reasons are built once, when the view is set up, and handed to the report
        // icon's listener.
        binding.actionImage.setOnClickListener(DispatchClickListener(9, this, reportReasons()))
        binding.subtitleText.setOnClickListener { toggleExplanation() }

        val inflater = LayoutInflater.from(requireContext())
        pelviRenReviewViewHolder = OptionItemDelegate(ItemMcqBinding.inflate(inflater, null), PracticeTestConfig())
        // The option list gets a listener whose onItemClick is empty, so tapping an option does
        // nothing.
        optionsAdapter = ItemListAdapter(NoOptionClick(), pelviRenReviewViewHolder)
        binding.recyclerView.adapter = optionsAdapter

        pelviRenQuestionsViewHolder =
            QuestionResultDelegate(ItemMcqReviewQuestionBinding.inflate(inflater, null), args.questionNo, true)
        mcqQuestionsListAdapter = ItemListAdapter(QuestionPicked(), pelviRenQuestionsViewHolder)
        binding.secondRecyclerView.adapter = mcqQuestionsListAdapter
        // Scrolling the side list drives paging through ReviewPaginationListener, which gets this
        // fragment and the list's layout manager.
        binding.secondRecyclerView.addOnScrollListener(
            ReviewPaginationListener(this, binding.secondRecyclerView.layoutManager)
        )

        // Observers follow the view's lifecycle, so after a view is recreated they attach again
        // and receive each LiveData's latest value.
        model.questionState.observe(viewLifecycleOwner) { onQuestion(it as Resource<*>?) }
        model.summaryState.observe(viewLifecycleOwner) { onSummaryPage(it as Resource<*>?) }
        model.deleteBookmarkState.observe(viewLifecycleOwner) { onBookmarkDeleted(it as Resource<*>?) }

        // An empty cache means a new view model: start from the question in the arguments and the
        // page that holds it. Otherwise the view was recreated over a living view model, and the
        // cached question and list are shown again without a request.
        if (model.questionsById.isEmpty()) {
            model.currentQuestionNo = args.questionNo
            model.questionCount = args.totalQuestion
            // E.g. question 23 gives pageIndex 2 (questions 21 to 30); 30 also gives 2.
            model.updatePageIndex(args.questionNo)
            model.loadQuestion(args.blockId, args.seqId, args.pblockId)
            isFirstLoad = true
            // isFirstLoad is raised just before the first page is requested; onSummaryPage clears
            // it on any result that is not loading.
            fetchTestSummary(this, false, 1)
        } else {
            moveToQuestion()
            // A copy is submitted, so later in-place changes to the view model's list don't alter
            // the list object the adapter holds.
            mcqQuestionsListAdapter.submitList(ArrayList<Any>(model.testResults))
        }
    }

    private fun onQuestion(resource: Resource<*>?) {
        when (resource?.status) {
            ResultStatus.LOADING -> getProgressBar()?.visibility = View.VISIBLE
            ResultStatus.ERROR -> {
                getProgressBar()?.visibility = View.GONE
                showError(resource.serverError(), resource.message)
            }
            ResultStatus.SUCCESS -> {
                getProgressBar()?.visibility = View.GONE
                // Only the first question of the response is used; an empty or null list leaves
                // the screen as it was, with the progress bar hidden.
                val question = (resource.data as TestQuestionReviewResponse?)?.questions?.firstOrNull() ?: return
                val model = reviewViewModel
                // The question is cached under currentQuestionNo as it stands when the response
                // arrives, not under a number from the response; selectedPosition becomes its list
                // index, or 0 when the list doesn't hold it yet.
                model.questionsById[model.currentQuestionNo] = question
                model.selectedPosition = model.findCurrentIndex()
                showQuestion(question)
            }
            null -> Unit
        }
    }

    private fun onSummaryPage(resource: Resource<*>?) {
        // Loading states are ignored; any other result, error and empty data included, clears
        // isFirstLoad.
        if (resource?.status == ResultStatus.LOADING) return
        isFirstLoad = false
        if (resource?.status == ResultStatus.ERROR) {
            showError(resource.serverError(), resource.message)
            return
        }
        val summary = (resource?.data as TestSummaryResponse?)?.summary ?: return
        val model = reviewViewModel
        // A total of 0 keeps the count from the arguments or from an earlier page.
        if (summary.total > 0) model.questionCount = summary.total
        // Rows already listed are skipped by question number, so a page fetched twice adds
        // nothing; sorting keeps question order when an earlier page arrives later, e.g. a list of
        // 11 to 20 plus page 0 becomes 1 to 20.
        val known = model.testResults.map { it.questionNo }.toHashSet()
        summary.results.filter { it.questionNo !in known }.let { model.testResults.addAll(it) }
        model.testResults.sortBy { it.questionNo }
        // A page without a next offset marks the end of the list.
        isLoading = summary.nextOffset == null
        mcqQuestionsListAdapter.submitList(ArrayList<Any>(model.testResults))
        // The adapter gets a fresh copy, then every row is redrawn, including rows whose items
        // changed in place.
        mcqQuestionsListAdapter.notifyDataSetChanged()
        // The title is redrawn because the total may have changed.
        updateTitle()
    }

    private fun onBookmarkDeleted(resource: Resource<*>?) {
        // Only success counts; loading and error leave the bookmark as it was.
        if (resource?.status != ResultStatus.SUCCESS) return
        val model = reviewViewModel
        // The cached question on screen loses its bookmark, if it is loaded; the id is then
        // cleared in the view model and on the list row, and that row is redrawn.
        model.questionsMap[model.currentQuestionId]?.let {
            it.bmkId = null
            it.bmkCategory = null
            updateBookmarkIcon(it)
        }
        updateBookmarkId(null)
        notifyQuestionUpdate()
    }

    /** Shows the question at the view model's current number, loading it when needed. */
    fun moveToQuestion() {
        val model = reviewViewModel
        val question = model.questionsById[model.currentQuestionNo]
        if (question != null) {
            showQuestion(question)
        } else {
            // fetchQuestionList also clamps currentQuestionNo into the test's range.
            fetchQuestionList()
        }
    }

    /**
     * Loads the question at the current number: through its block when the question list holds
     * it, otherwise by loading the list page that holds it first.
     */
    fun fetchQuestionList() {
        val model = reviewViewModel
        // Clamps to 1..questionCount, with the upper bound applied only once the count is known;
        // e.g. with 30 questions, 0 becomes 1 and 31 becomes 30.
        if (model.currentQuestionNo < 1) model.currentQuestionNo = 1
        if (model.questionCount > 0 && model.currentQuestionNo > model.questionCount) {
            model.currentQuestionNo = model.questionCount
        }
        // The listed row supplies pblockid, the block id the question request needs.
        val result = model.testResults.firstOrNull { it.questionNo == model.currentQuestionNo }
        if (result != null) {
            model.loadQuestion(args.blockId, args.seqId, result.pblockid)
        } else {
            // Without a listed row, only the page holding the question is requested here; this
            // method does not request the question itself in that case.
            model.updatePageIndex(model.currentQuestionNo)
            fetchTestSummary(this, false, 1)
        }
    }

    private fun showQuestion(question: QuestionList) {
        val model = reviewViewModel
        updateTitle()
        // Question text is HTML, rendered in compact mode.
        binding.titleText.text = HtmlCompat.fromHtml(question.questionText, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // The image shows only when the question has an image URL, and is then loaded from
        // getImageURL().
        if (question.question.url.isNullOrEmpty()) {
            ViewUtils.hide(binding.image)
        } else {
            ViewUtils.show(binding.image)
            binding.image.load(question.getImageURL())
        }
        // Review marks both the chosen and the correct option.
        Constant.status = question.userAnswer.ifEmpty { " " }
        // The Constant fields are static and are overwritten for each question shown, before its
        // options are submitted below. An unanswered question has an empty userAnswer, so status
        // becomes a single space while wrongOptions stays empty.
        Constant.analytics = question.analytics
        Constant.wrongOptions = question.userAnswer
        Constant.correctOptions = question.correctAnswer
        optionsAdapter?.submitList(question.options)
        optionsAdapter?.notifyDataSetChanged()

        // Each question starts with its explanation closed and the link text reset; the link is
        // hidden when the question has no explanation.
        ViewUtils.hide(binding.group)
        binding.subtitleText.text = getString(R.string.view_explanation)
        if (question.explanation.isNullOrEmpty()) ViewUtils.hide(binding.subtitleText) else ViewUtils.show(binding.subtitleText)
        updateBookmarkIcon(question)
        updateFeedbackIcon(question)
        val navigation = binding.listSlot!!
        // Previous shows from question 2 on; next shows while the count is unknown (0) or more
        // questions follow, e.g. with 30 questions it is hidden on 30. INVISIBLE keeps both
        // buttons' space in the layout.
        navigation.secondaryView.visibility = if (model.currentQuestionNo > 1) View.VISIBLE else View.INVISIBLE
        navigation.primaryButton.visibility =
            if (model.questionCount == 0 || model.currentQuestionNo < model.questionCount) View.VISIBLE else View.INVISIBLE
        (navigation.primaryButton as TextView).text = getString(R.string.next)
        // Each question starts scrolled to the top, and the side list is redrawn for the new
        // current number.
        binding.scrollView.scrollTo(0, 0)
        mcqQuestionsListAdapter.notifyDataSetChanged()
    }

    private fun updateTitle() {
        val model = reviewViewModel
        // E.g. question 7 of 30 gives the question_number text for 7 followed by "/30"; while the
        // count is 0 nothing is appended.
        binding.footerSlot!!.titleText.text = getString(R.string.question_number, model.currentQuestionNo) +
            if (model.questionCount > 0) "/${model.questionCount}" else ""
    }

    private fun toggleExplanation() {
        val model = reviewViewModel
        // Nothing happens until the current question is loaded. Hiding takes effect at once;
        // showing runs the suspending showExplanation in the view's lifecycle scope, so it is
        // cancelled if the view is destroyed.
        val question = model.questionsById[model.currentQuestionNo] ?: return
        if (binding.group.visibility == View.VISIBLE) {
            ViewUtils.hide(binding.group)
            binding.subtitleText.text = getString(R.string.view_explanation)
        } else {
            viewLifecycleOwner.lifecycleScope.launch { showExplanation(question.getExplanationURL()) }
        }
    }

    /** Closes the question list panel and brings back the toggle bar. */
    fun setupTitleToggle() {
        val toggle = binding.footerSlot!!
        ViewUtils.hide(binding.relativeLayout)
        ViewUtils.show(toggle.secondaryIcon)
        ViewUtils.show(toggle.innerLayout)
        ViewUtils.setDrawable(toggle.titleText, DrawablePosition.RIGHT, R.drawable.ic_down_arrow)
    }

    fun removeBookmark(question: QuestionList) {
        // A question without a bookmark id sends nothing; posting the id to deleteBookmarkSource
        // starts the deletion, whose result reaches onBookmarkDeleted.
        val bmkId = question.bmkId ?: return
        reviewViewModel.deleteBookmarkSource.value = bmkId
    }

    fun updateBookmarkId(bmkId: String?) {
        // The id goes to the view model and to the current question's list row; when that row
        // isn't listed yet, only the view model gets it.
        reviewViewModel.bookmarkId = bmkId
        val model = reviewViewModel
        model.testResults.firstOrNull { it.questionNo == model.currentQuestionNo }?.bmkId = bmkId
    }

    private fun updateBookmarkIcon(question: QuestionList) {
        binding.listSlot!!.labelOne.setBackgroundResource(
            when {
                // No id means not bookmarked; with an id, "Easy" is green, "Moderate" yellow, and
                // any other category, null included, orange.
                question.bmkId.isNullOrEmpty() -> R.drawable.ic_bookmark_unfilled
                question.bmkCategory == "Easy" -> R.drawable.ic_bookmark_filled_green
                question.bmkCategory == "Moderate" -> R.drawable.ic_bookmark_filled_yellow
                else -> R.drawable.ic_bookmark_filled_orange
            }
        )
    }

    /** The report icon is shown filled once feedback was sent for the question. */
    fun updateFeedbackIcon(question: QuestionList?) {
        // A null question or an empty feedback id leaves the icon unselected.
        binding.actionImage.isSelected = !question?.feedbackId.isNullOrEmpty()
    }

    /** Redraws the question list row of the question on screen. */
    fun notifyQuestionUpdate() {
        // findCurrentIndex gives 0 when the question isn't listed, so in that case the first row
        // is redrawn.
        mcqQuestionsListAdapter.notifyItemChanged(reviewViewModel.findCurrentIndex())
    }

    fun logEvent(eventName: String, parameters: HashMap<String, String>) {
        // The string map is copied into the Any? map that trackEvent takes.
        trackEvent(eventName, HashMap<String, Any?>(parameters))
    }

    /**
     * Reason ids are 1-based positions in the string array, so the first entry gets id 1; every
     * reason starts unselected.
     */
    private fun reportReasons(): List<ReportFeedback> =
        resources.getStringArray(R.array.tests_report_reasons)
            .mapIndexed { index, name -> ReportFeedback(index + 1, name, false) }

    /** Option rows of a review cannot be tapped. */
    class NoOptionClick : IndexedObjectListener {
        override fun onItemClick(position: Int, item: Any?) {
        }
    }

    /** A tapped row of the question list shows that question and closes the list. */
    inner class QuestionPicked : IndexedObjectListener {
        override fun onItemClick(position: Int, item: Any?) {
            // Rows hold TestResult items; the picked number becomes current, the panel closes, and
            // the question comes from the cache or is fetched.
            val result = item as TestResult
            reviewViewModel.currentQuestionNo = result.questionNo
            setupTitleToggle()
            moveToQuestion()
        }
    }

    companion object {
        /**
         * Loads a page of the question list: [previous] pages load backwards (the page before
         * the first listed question); [source] tells which control asked (1 first load or
         * backwards, 3 forwards) and only matters for logging.
         */
        fun fetchTestSummary(fragment: PelviRenReviewFragment, previous: Boolean, source: Int) {
            val args = fragment.args
            val model = fragment.reviewViewModel
            // hasPreviousPage is true only while the request is posted and is false again before
            // this returns; hasNextPage stays the opposite of previous.
            model.hasPreviousPage = previous
            model.hasNextPage = !previous
            // Scheduled tests ask for the summary as plain tests; the mode goes out lowercased,
            // with the filter "all", the view model's pageIndex and pages of ten.
            val mode = if (args.testType == TestOfferingType.SCHEDULE) TestOfferingType.TEST else args.testType
            // Setting the value (main thread only) makes summaryState fetch the page, which
            // reaches onSummaryPage.
            model.summarySource.value = TestSummaryRequest(
                args.seqId,
                args.blockId,
                mode.value.lowercase(),
                "all",
                model.pageIndex,
                PelviRenReviewViewModel.PAGE_SIZE
            )
            model.hasPreviousPage = false
        }
    }
}
