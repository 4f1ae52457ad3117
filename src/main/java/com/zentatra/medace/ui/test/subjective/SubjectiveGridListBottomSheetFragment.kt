package com.zentatra.medace.ui.test.subjective

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BottomSheetPelviRenQuestionsBinding
import app.binding.ItemQuestionGridBinding
import app.binding.ItemQuestionListBinding
import app.pelviren.internal.asBlock
import app.pelviren.ui.GridItemDelegate
import app.pelviren.ui.ListItemDelegate
import app.test.subjective.GridResponseCallback
import app.test.subjective.HiltGridBottomSheetBase
import app.test.subjective.PelviRenQuestionsBindingInflater
import app.test.subjective.QuestionGridItemClickListener
import app.test.subjective.ReviewGridRequestUpdate
import app.test.subjective.SubjectiveGridListBottomSheetFragmentArgs
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridRequest
import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListRequest
import dagger.hilt.android.AndroidEntryPoint
import filters.ViewUtils
import kotlinx.coroutines.launch

/**
 * The question grid of a running subjective test, with a list view of the questions as the other
 * tab (loaded page by page), and the answered, marked-for-review and not-attempted counts. A
 * tapped question opens in the test and the sheet closes.
 */
@AndroidEntryPoint
class SubjectiveGridListBottomSheetFragment : HiltGridBottomSheetBase<BottomSheetPelviRenQuestionsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetPelviRenQuestionsBinding
        get() = PelviRenQuestionsBindingInflater

    val args: SubjectiveGridListBottomSheetFragmentArgs by navArgs()

    /** The test's view model, shared with the test screen through the nav_test_subjective graph. */
    val subjectiveViewModel: TestSubjectiveViewModel by navGraphViewModels(R.id.nav_test_subjective) {
        defaultViewModelProviderFactory
    }

    var gridAdapter: ItemListAdapter? = null

    lateinit var adapterListView: ItemListAdapter

    /** Offset of the next list page to load. */
    var currentPage = 0

    /** True once the list tab has been set up and its first page asked for. */
    var setupDone = false

    /** True once the last list page has arrived. */
    var listLoaded = false

    override fun getBaseViewModel(): BaseViewModel = subjectiveViewModel

    override fun getProgressBar(): View = binding.progressBar.root

    override fun initViews() {
        binding.ivBack.setOnClickListener { dismiss() }
        ViewUtils.hide(binding.testQuesStatus.rootLayout)
        ViewUtils.show(binding.testSubjectiveQuesStatus.root)
        gridAdapter = ItemListAdapter(
            QuestionGridItemClickListener(this, 0),
            GridItemDelegate(ItemQuestionGridBinding.inflate(LayoutInflater.from(requireContext()), null))
        )
        adapterListView = ItemListAdapter(
            QuestionGridItemClickListener(this, 1),
            ListItemDelegate(ItemQuestionListBinding.inflate(LayoutInflater.from(requireContext()), null))
        )
        showGrid()
        binding.ivGrid.setOnClickListener { showGrid() }
        // The list rows (ListItemDelegate) draw MCQ questions only, so the subjective sheet keeps
        // to the grid.
        ViewUtils.hide(binding.ivList)

        val model = subjectiveViewModel
        model.saveState.observe(viewLifecycleOwner, GridResponseCallback(this, 0).observer)
        model.answerState.observe(viewLifecycleOwner, GridResponseCallback(this, 1).observer)
        model.viewModelScope.launch(
            block = asBlock(
                ReviewGridRequestUpdate(
                    model,
                    TestMCQsReviewGridRequest(args.blockId, model.getSelectedProduct(), args.seqId),
                    null
                )
            )
        )
    }

    private fun showGrid() {
        binding.rvQuestions.layoutManager = GridLayoutManager(requireContext(), GRID_COLUMNS)
        binding.rvQuestions.adapter = gridAdapter
    }

    private fun showList() {
        binding.rvQuestions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvQuestions.adapter = adapterListView
        if (!setupDone && !listLoaded) {
            setupDone = true
            val model = subjectiveViewModel
            model.pendingList.clear()
            model.answerSource.value = TestMCQsReviewListRequest(
                args.blockId, model.getSelectedProduct(), args.seqId, currentPage, model.pageSize
            )
        }
    }

    companion object {
        const val GRID_COLUMNS = 5

        /** Shows the answered, marked-for-review and not-attempted counts. */
        fun updateCounts(
            fragment: SubjectiveGridListBottomSheetFragment,
            answered: Int,
            markedView: Int,
            notVisited: Int
        ) {
            val counts = fragment.binding.testSubjectiveQuesStatus
            (counts.secondaryView as TextView).text = answered.toString()
            (counts.labelOne as TextView).text = markedView.toString()
            (counts.extraView as TextView).text = notVisited.toString()
        }

        /**
         * Loads the page holding the test's current question; the test screen shows that
         * question when the page arrives.
         */
        fun loadQuestionList(fragment: SubjectiveGridListBottomSheetFragment) {
            val model = fragment.subjectiveViewModel
            val args = fragment.args
            model.reviewListSource.value = TestMCQsReviewListRequest(
                args.blockId, model.getSelectedProduct(), args.seqId, model.pageCount, model.pageSize
            )
        }
    }
}
