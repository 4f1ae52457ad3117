/*
 * Shows the summary of a submitted subjective test. initViews builds the header and the paged
 * question list, then asks for the first page through TestSummaryViewModel.onTestSummary. Each
 * page comes back on testResults to onSummary, which fills the header from the first page only,
 * appends the page's results to selectedItems and moves currentPage to the page's nextOffset.
 * loadSummary and the scroll listener read that same view-model state, so selectedItems,
 * currentPage and the two flags must change together. A tapped row opens the subjective review of
 * that question.
 */
package com.zentatra.medace.ui.test.summary.bs

import android.view.LayoutInflater
import api.serverError
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.ItemMcqReviewQuestionBinding
import app.binding.TestSummaryCollapsingBinding
import app.binding.TestSummaryContentBinding
import app.dissection.PaginationScrollListener
import app.listener.IndexedObjectListener
import app.testsummary.CollapsingContentInflater
import app.testsummary.ScrollContentInflater
import app.test.subjectivereview.ActionZenleVanToSubjectiveReview
import app.testsummary.TPTestSummaryArgs
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import app.zenlevan.Hilt_ZenleVan
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.TestResult
import com.zentatra.medace.api.mcq.TestSummaryResponse
import com.zentatra.medace.api.mcq.ZenleVanRequest
import com.zentatra.medace.ui.test.summary.TestSummaryViewModel
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import dagger.hilt.android.AndroidEntryPoint
import data.resource.Resource
import data.resource.ResultStatus
import filters.ViewUtils
import mcq.result.QuestionResultDelegate

/**
 * Summary of a submitted subjective (BAQ) test: the counts in the header, then the questions page
 * by page.
 */
@AndroidEntryPoint
class ZenleVan : Hilt_ZenleVan<TestSummaryCollapsingBinding, TestSummaryContentBinding>() {

    val args: TPTestSummaryArgs by navArgs()

    /**
     * Scoped to this fragment, so selectedItems and currentPage outlive a recreated view while the
     * fragment stays; initViews relies on that to restore the list.
     */
    val summaryViewModel: TestSummaryViewModel by viewModels()

    lateinit var questionListAdapter: ItemListAdapter

    /** True while a page request is in flight (set by the list's scroll listener). */
    var isViewCreated = false

    /** True once the last page has arrived, so no further page is asked for. */
    var isLoading = false

    override fun getHeaderInflater(): Function3<LayoutInflater, ViewGroup, Boolean, TestSummaryCollapsingBinding> =
        CollapsingContentInflater

    override fun getListInflater(): Function3<LayoutInflater, ViewGroup, Boolean, TestSummaryContentBinding> =
        { inflater, parent, attach -> ScrollContentInflater(inflater, parent, attach) }

    override fun getBaseViewModel(): BaseViewModel = summaryViewModel

    override fun initViews() {
        setToolbarBackButton(true)
        setToolbarTitle(getString(R.string.summary), args.topicName)
        inflateHeader()
        inflateList()
        showHeaderAndList()

        questionListAdapter = ItemListAdapter(
            QuestionClickListener(this),
            QuestionResultDelegate(ItemMcqReviewQuestionBinding.inflate(LayoutInflater.from(requireContext()), null), 0, false)
        )
        val content = getListBinding()
        content.rvQuestions.adapter = questionListAdapter
        content.rvQuestions.addOnScrollListener(PaginationScrollListener(this, content.rvQuestions.layoutManager))
        // The subjective header has no guessed count, so its group is hidden; the correct,
        // incorrect and skipped fields show the answered, review and not-attempted counts instead.
        ViewUtils.hide(getHeaderBinding().guessGroup)

        summaryViewModel.testResults.observe(viewLifecycleOwner) { onSummary(it as Resource<*>?) }
        // An empty list means nothing has loaded yet, so paging restarts at offset 0; otherwise
        // the pages kept in the view model are shown again without a request.
        if (summaryViewModel.selectedItems.isEmpty()) {
            summaryViewModel.currentPage = 0
            loadSummary(this)
        } else {
            questionListAdapter.submitList(ArrayList<Any>(summaryViewModel.selectedItems))
        }
    }

    private fun onSummary(resource: Resource<*>?) {
        when (resource?.status) {
            ResultStatus.LOADING -> getProgressBar()?.visibility = View.VISIBLE
            ResultStatus.ERROR -> {
                getProgressBar()?.visibility = View.GONE
                // A failed page clears the in-flight flag; currentPage stays, so the next request
                // repeats the same offset.
                isViewCreated = false
                showError(resource.serverError(), resource.message)
            }
            ResultStatus.SUCCESS -> {
                getProgressBar()?.visibility = View.GONE
                isViewCreated = false
                // A response with no summary stops here, after the progress bar and flag are
                // reset, and leaves the list and paging state unchanged.
                val summary = (resource.data as TestSummaryResponse?)?.summary ?: return
                val model = summaryViewModel
                // currentPage is 0 only for the first page, so the header and the test_submitted
                // event happen once per fresh load; later pages only append.
                if (model.currentPage == 0) {
                    val header = getHeaderBinding()
                    header.tvTestSubjectName.text = summary.title
                    header.tvCorrect.text = getString(R.string.tests_count_label, summary.answered, getString(R.string.tests_answered))
                    header.tvIncorrect.text = getString(R.string.tests_count_label, summary.markedView, getString(R.string.tests_review))
                    header.tvSkipped.text = getString(R.string.tests_count_label, summary.notVisited, getString(R.string.not_attempted))
                    header.tvTestSubmittedDateTime.text = model.formatSubmittedDateTime(requireContext(), summary.endDate)
                    ViewUtils.show(header.tvTestSubmittedDateTime)
                    trackEvent("test_submitted", hashMapOf<String, Any?>("topic_title" to summary.title))
                }
                summary.results?.let { model.selectedItems.addAll(it) }
                // A new ArrayList is handed over each time, so the adapter holds a list other than
                // the one later pages append to.
                questionListAdapter.submitList(ArrayList<Any>(model.selectedItems))
                questionListAdapter.notifyDataSetChanged()
                // Example with pageSize 10: the first page has nextOffset 10, so currentPage
                // becomes 10 and the next request starts there; a page with nextOffset null sets
                // isLoading, marking the list complete.
                val nextOffset = summary.nextOffset
                if (nextOffset == null) {
                    isLoading = true
                } else {
                    isLoading = false
                    model.currentPage = nextOffset
                }
            }
            null -> Unit
        }
    }

    /** A tapped question opens its review: the user's answer and the model answer. */
    class QuestionClickListener(private val fragment: ZenleVan) : IndexedObjectListener {
        override fun onItemClick(position: Int, item: Any?) {
            val result = item as TestResult
            val args = fragment.args
            // The last argument is the number of questions loaded so far, not the test's total.
            ViewUtils.navigate(fragment, ActionZenleVanToSubjectiveReview(args.testType, args.blockId, args.seqId,
                result.pblockid, result.questionNo, args.courseId, fragment.summaryViewModel.selectedItems.size))
        }
    }

    companion object {
        /** Loads the next page of the summary of [fragment]'s test. */
        fun loadSummary(fragment: ZenleVan) {
            val args = fragment.args
            // A scheduled test is summarized as a plain test; the offering's value is sent in
            // lower case, and ZenleVanRequest takes pageSize before the offset.
            val mode = if (args.testType == TestOfferingType.SCHEDULE) TestOfferingType.TEST else args.testType
            val model = fragment.summaryViewModel
            model.onTestSummary(
                ZenleVanRequest(args.seqId, args.blockId, mode.value.lowercase(), model.pageSize, model.currentPage, model.filterType)
            )
        }
    }
}
