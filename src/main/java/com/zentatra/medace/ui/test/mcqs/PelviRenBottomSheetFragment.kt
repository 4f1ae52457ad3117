/*
 * Shows the review grid of a running MCQ test in a bottom sheet and hands the tapped question back
 * to the test screen. During view setup it builds a five-column grid and starts observing the view
 * model's grid state, and only then posts a grid request built from the navigation arguments and
 * the stored product code. A successful response fills the title, the per-state counts and the
 * cells. A tap writes the cell's qid into the previous back stack entry's saved state, where the
 * test screen listens, and then dismisses the sheet.
 */
package com.zentatra.medace.ui.test.mcqs

import android.view.LayoutInflater
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import api2.AppUtils
import app.binding.BottomSheetPelviRenQuestionsBinding
import app.binding.ItemQuestionGridBinding
import app.listener.IndexedObjectListener
import app.pelviren.ui.GridItemDelegate
import app.test.subjective.PelviRenQuestionsBindingInflater
import app.test.subjective.SubjectiveGridListBottomSheetFragmentArgs
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseBottomSheetFragment
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.pelviren.grid.QuestionGrid
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridRequest
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridResponse
import com.zentatra.medace.ui.test.mcqs.submittest.SubmitTestViewModel
import data.resource.Resource
import data.resource.ResultStatus
import filters.ViewUtils

/**
 * The question grid of a running MCQ test: every question as a numbered cell coloured by its
 * state (answered, skipped, guessed, marked for review, noted, not visited) and the counts per
 * state. A tapped cell reports its question number to the test screen and closes the sheet.
 */
class PelviRenBottomSheetFragment : BaseBottomSheetFragment<BottomSheetPelviRenQuestionsBinding>(),
    GeneratedComponentManager<Any> {

    /** The fragment's Hilt component, which the Hilt view model factory reads. */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Hands back the component built lazily above, so each call for this fragment returns the
     * component from the same manager.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetPelviRenQuestionsBinding
        get() = PelviRenQuestionsBindingInflater

    val args: SubjectiveGridListBottomSheetFragmentArgs by navArgs()

    val gridViewModel: SubmitTestViewModel by viewModels()

    var gridAdapter: ItemListAdapter? = null

    /**
     * Wraps the default factory, so the grid view model gets its dependencies through this
     * fragment's component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewUtils.createFactory(this, super.defaultViewModelProviderFactory)

    override fun getBaseViewModel(): BaseViewModel = gridViewModel

    override fun getProgressBar(): View = binding.progressBar.root

    override fun initViews() {
        binding.ivBack.setOnClickListener { dismiss() }
        // The list icon and the subjective status row are hidden; this sheet shows only the MCQ
        // counts row.
        ViewUtils.hide(binding.ivList)
        ViewUtils.hide(binding.testSubjectiveQuesStatus.root)
        gridAdapter = ItemListAdapter(
            GridCellClick(),
            GridItemDelegate(ItemQuestionGridBinding.inflate(LayoutInflater.from(requireContext()), null))
        )
        // Questions fill rows of five, so 23 questions take five rows with three cells in the
        // last.
        binding.rvQuestions.layoutManager = GridLayoutManager(requireContext(), GRID_COLUMNS)
        binding.rvQuestions.adapter = gridAdapter
        // The observer is attached before the request is posted, so the LOADING state reaches the
        // progress bar.
        gridViewModel.gridState.observe(viewLifecycleOwner) { onGrid(it as Resource<*>?) }
        // A missing stored product falls back to "BS", and a null read becomes an empty string
        // before it is mapped to a product code.
        val product = AppUtils.productCodeFor(
            gridViewModel.getPreferences().readString("PRODUCT_CHOOSEN", "BS") ?: ""
        )
        gridViewModel.fetchReviewGrid(TestMCQsReviewGridRequest(args.blockId, product, args.seqId))
    }

    private fun onGrid(resource: Resource<*>?) {
        // A null resource or status leaves the sheet unchanged.
        when (resource?.status) {
            ResultStatus.LOADING -> binding.progressBar.root.visibility = View.VISIBLE
            ResultStatus.ERROR -> {
                binding.progressBar.root.visibility = View.GONE
                showError(resource.message)
            }
            ResultStatus.SUCCESS -> {
                binding.progressBar.root.visibility = View.GONE
                // A SUCCESS without data returns here and leaves the previous title, counts and
                // cells in place.
                val grid = resource.data as TestMCQsReviewGridResponse? ?: return
                binding.tvTitle.text = getString(R.string.questions_ob_number_cb, grid.all)
                val counts = binding.testQuesStatus
                (counts.secondView as TextView).text = grid.answered.toString()
                counts.textView2.text = grid.bmkCnt.toString()
                counts.textView4.text = grid.guess.toString()
                counts.textView6.text = grid.markedView.toString()
                counts.textView8.text = grid.notVisited.toString()
                counts.textView10.text = grid.noteCnt.toString()
                counts.textView12.text = grid.skip.toString()
                gridAdapter?.submitList(grid.questions)
            }
            null -> Unit
        }
    }

    private fun showError(message: String?) {
        ViewUtils.showToast(requireContext(), message ?: getString(R.string.something_went_wrong))
    }

    /** A tapped cell: the test screen moves to that question. */
    inner class GridCellClick : IndexedObjectListener {
        override fun onItemClick(position: Int, item: Any?) {
            val cell = item as QuestionGrid
            // The test screen observes this key on its own back stack entry and moves to qid - 1,
            // so qid is treated as a 1-based question number; for example, qid 7 shows index 6.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(PelviRenFragment.KEY_QUESTION_NO, cell.qid)
            dismiss()
        }
    }

    companion object {
        const val GRID_COLUMNS = 5
    }
}
