/*
 * Shows the summary of a submitted MCQ test or practice, paging its questions by filter and, for
 * grand tests, adding a rankers tab. initViews builds four adapters, wires the question list to a
 * pagination scroll listener and observes the view model's summary, ranks, filter and rank data;
 * the observers hand each result to TestSummaryCallback or TPTestSummaryLambda by index. Requests
 * go out by posting to summarySource and ranksSource, with currentPage as the offset and pageSize
 * as the page length. Changes made in the question review come back through the back stack entry's
 * saved state and are merged once.
 */
package com.zentatra.medace.ui.test.summary.tp

import android.view.LayoutInflater
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.tabs.TabLayout
import app.binding.ItemMcqReviewQuestionBinding
import app.binding.ItemTopRankerBinding
import app.binding.ItemTopicCategoriesBinding
import app.binding.TestSummaryCollapsingBinding
import app.binding.TestSummaryContentBinding
import app.dissection.PaginationScrollListener
import app.ranks.RanksAdapterItem
import app.ranks.TestSummaryFilterAdapterItem
import app.testsummary.CollapsingContentInflater
import app.testsummary.ScrollContentInflater
import app.testsummary.SummaryOffering
import app.testsummary.TPTestSummaryArgs
import app.testsummary.TPTestSummaryLambda
import app.testsummary.TestSummaryCallback
import app.testsummary.TestSummaryListener
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseStickyListFragment
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.TestSummaryRequest
import com.zentatra.medace.api.mcq.TopRanksRequest
import com.zentatra.medace.ui.test.summary.TestSummaryViewModel
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import filters.ViewUtils
import mcq.result.QuestionResultDelegate

/**
 * Summary of a submitted MCQ test or practice: score chart and counts in the collapsing header,
 * then the questions page by page with filter chips (all, correct, incorrect, skipped, guessed);
 * a question opens its review. Grand tests also load the top rankers and the user's own rank.
 */
class TPTestSummary : BaseStickyListFragment<TestSummaryCollapsingBinding, TestSummaryContentBinding>(),
    GeneratedComponentManager<Any> {

    /** The fragment's Hilt component, which the Hilt view model factory reads. */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Hilt reads the component through this method; the manager is created on the first call.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()


    val args: TPTestSummaryArgs by navArgs()

    val summaryViewModel: TestSummaryViewModel by viewModels()

    /** What the summary shows for this offering. */
    val mTestOffering: SummaryOffering by lazy { SummaryOffering.of(args.testType) }

    lateinit var questionListAdapter: ItemListAdapter
    lateinit var questionsFilterListAdapter: ItemListAdapter
    lateinit var myRankAdapter: ItemListAdapter
    lateinit var topRankerListAdapter: ItemListAdapter

    /** True while a page request is in flight (set by the list's scroll listener). */
    var isViewCreated = false

    /** True once the last page has arrived, so no further page is asked for. */
    var isLoading = false

    /** Number of questions of the test (the summary's total). */
    var scrollPosition = 0

    /**
     * Reads scrollPosition; the two names hold one value.
     */
    val totalQuestion: Int
        get() = scrollPosition

    /**
     * Each access asks the base class for the binding again; nothing is cached here.
     */
    val collapsingContentBinding: TestSummaryCollapsingBinding
        get() = getHeaderBinding()

    val contentBinding: TestSummaryContentBinding
        get() = getListBinding()

    override fun getHeaderInflater(): Function3<LayoutInflater, ViewGroup, Boolean, TestSummaryCollapsingBinding> =
        CollapsingContentInflater

    override fun getListInflater(): Function3<LayoutInflater, ViewGroup, Boolean, TestSummaryContentBinding> =
        { inflater, parent, attach -> ScrollContentInflater(inflater, parent, attach) }

    /**
     * Every view model this fragment creates, summaryViewModel included, comes from the factory
     * that ViewUtils.createFactory builds around the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewUtils.createFactory(this, super.defaultViewModelProviderFactory)

    override fun getBaseViewModel(): BaseViewModel = summaryViewModel

    override fun initViews() {
        setToolbarBackButton(true)
        setToolbarTitle(getString(R.string.summary), args.topicName)
        inflateHeader()
        inflateList()
        showHeaderAndList()

        val inflater = LayoutInflater.from(requireContext())
        questionListAdapter = ItemListAdapter(
            TestSummaryListener(this, 0),
            QuestionResultDelegate(ItemMcqReviewQuestionBinding.inflate(inflater, null), 0, false)
        )
        questionsFilterListAdapter = ItemListAdapter(
            TestSummaryListener(this, 1),
            TestSummaryFilterAdapterItem(ItemTopicCategoriesBinding.inflate(inflater, null))
        )
        // The rank adapters take Unit as their listener and differ only in RanksAdapterItem's
        // flag: true for myRankAdapter, false for topRankerListAdapter.
        myRankAdapter = ItemListAdapter(Unit, RanksAdapterItem(ItemTopRankerBinding.inflate(inflater, null), true))
        topRankerListAdapter = ItemListAdapter(Unit, RanksAdapterItem(ItemTopRankerBinding.inflate(inflater, null), false))

        val content = contentBinding
        content.rvQuestions.adapter = questionListAdapter
        content.rvContentFilter.adapter = questionsFilterListAdapter
        content.rvQuestions.addOnScrollListener(
            PaginationScrollListener(this, content.rvQuestions.layoutManager)
        )
        // A grand test's questions share the list with its top rankers (the user's own rank first).
        val tabs = content.reviewQuestionTabs
        // The match is exact, case included, against GRAND_TEST; any other schedule type hides the
        // tabs and shows only the questions.
        if (args.scheduleTestType == GRAND_TEST) {
            tabs.addTab(tabs.newTab().setText(R.string.tests_review_questions))
            tabs.addTab(tabs.newTab().setText(R.string.mcq_top_rankers))
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Position 1 is the rankers tab and position 0 the questions; each switch
                    // swaps the whole adapter, and a new ConcatAdapter puts the own-rank rows
                    // before the top rankers. The question header group is hidden while the
                    // rankers show.
                    val rankers = tab.position == 1
                    content.rvQuestions.adapter =
                        if (rankers) ConcatAdapter(myRankAdapter, topRankerListAdapter) else questionListAdapter
                    content.questionHeaderGroup.visibility = if (rankers) View.GONE else View.VISIBLE
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        } else {
            ViewUtils.hide(tabs)
        }

        val model = summaryViewModel
        // Index 0 goes to the summary state and index 1 to the ranks state.
        model.summaryState.observe(viewLifecycleOwner, TestSummaryCallback(this, 0).observer)
        model.ranksState.observe(viewLifecycleOwner, TestSummaryCallback(this, 1).observer)
        // filterSummary is passed on to filterList unchanged apart from the cast, so the filter
        // chips update through the filterList observer below.
        model.filterSummary.observe(viewLifecycleOwner) { filters ->
            @Suppress("UNCHECKED_CAST")
            model.filterList.value = filters as List<com.zentatra.medace.model.TestSummaryFilterModel>?
        }
        model.filterList.observe(viewLifecycleOwner) { TPTestSummaryLambda(this, 1).invoke(it) }
        model.myRankList.observe(viewLifecycleOwner) { TPTestSummaryLambda(this, 2).invoke(it) }
        model.rankList.observe(viewLifecycleOwner) { TPTestSummaryLambda(this, 3).invoke(it) }
        observeReviewUpdates()

        // An empty selectedItems means a fresh load: paging restarts at offset 0 and, for a grand
        // test, ranks are requested once. Otherwise the kept pages are shown again and no request
        // is made, ranks included.
        if (model.selectedItems.isEmpty()) {
            model.currentPage = 0
            loadSummaryList(model.filterType)
            if (args.scheduleTestType == GRAND_TEST) {
                model.ranksSource.value = TopRanksRequest(args.blockId)
            }
        } else {
            questionListAdapter.submitList(ArrayList<Any>(model.selectedItems))
        }
    }

    /** Bookmark and note changes made in the question review, merged into the list. */
    private fun observeReviewUpdates() {
        // Without a current back stack entry, no review updates are observed.
        val handle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        handle.getLiveData<Any?>(KEY_REVIEW_UPDATES).observe(viewLifecycleOwner) { updates ->
            if (updates != null) {
                // The key is cleared before the merge, so the same updates are not merged twice
                // when LiveData hands its stored value to a later observer, such as after the view
                // is recreated; the null this posts is skipped above.
                handle[KEY_REVIEW_UPDATES] = null
                TPTestSummaryLambda(this, 4).invoke(updates)
            }
        }
    }

    /** Loads the next page of the question list for [filter]. */
    fun loadSummaryList(filter: String) {
        // A scheduled test is requested as a plain test. Example: with currentPage 20 and pageSize
        // 10, loadSummaryList("correct") asks for the correct questions from offset 20, ten at
        // most.
        val mode = if (args.testType == TestOfferingType.SCHEDULE) TestOfferingType.TEST else args.testType
        summaryViewModel.summarySource.value = TestSummaryRequest(
            args.seqId,
            args.blockId,
            mode.value.lowercase(),
            filter,
            summaryViewModel.currentPage,
            summaryViewModel.pageSize
        )
    }

    /**
     * Does nothing when the base class returns no progress bar.
     */
    fun hideLoading() {
        getProgressBar()?.visibility = View.GONE
    }

    fun navigate(directions: NavDirections) {
        ViewUtils.navigate(this, directions)
    }

    /**
     * The event name is fixed; callers supply only the properties.
     */
    fun trackTestSummaryEvent(properties: HashMap<String, Any?>) {
        trackEvent("tp_topic_details_pyq_test_submitted", properties)
    }

    companion object {
        /**
         * Compared with args.scheduleTestType by exact string equality.
         */
        const val GRAND_TEST = "Grand Test"

        /** Result key of the question review: the bookmark/note changes by question number. */
        const val KEY_REVIEW_UPDATES = "update_summary_list_review"
    }
}
