/*
 * Lets the user toggle the chapters of the subject selected in StudyPlanViewModel, which is shared
 * through the nav_create_study_plan graph. initViews fills the list with copies of that subject's
 * chapters. A primary tap flips a copy's isSelected and redraws its row. Done and Cancel are both
 * handed to ChapterClickListener with this sheet, told apart by codes 0 and 1.
 */
package com.zentatra.medace.ui.studyplan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.Chapter
import adapter.ItemAction
import app.ui.base.ItemActionHandler
import app.ui.adapters.ItemListAdapter
import app.studyplan.ChapterClickListener
import app.ui.base.BaseBottomSheetFragment
import app.ui.base.BaseViewModel
import app.studyplan.adapter.ChapterBinder
import databinding.BottomSheetChapterSelectionBinding
import app.binding.StudyPlanChapterSelectionBinding

class ChapterSelectionBottomSheet : BaseBottomSheetFragment<BottomSheetChapterSelectionBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetChapterSelectionBinding = BottomSheetChapterSelectionBinding::inflate
    /**
     * The getter gets its own JVM name so it does not clash with the getViewModel() override.
     */
    @get:JvmName("studyPlanViewModel")
    val viewModel: StudyPlanViewModel by navGraphViewModels(R.id.nav_create_study_plan) { defaultViewModelProviderFactory }
    /**
     * This is set in initViews, and the click handler uses it to redraw a toggled row.
     */
    var chapterAdapter: ItemListAdapter? = null

    private val chapterClickListener = ItemActionHandler { action, item, position ->
        when (action) {
            ItemAction.Primary -> {
                (item  as? Chapter)?.let {
                    // Example: tapping a chapter at position 2 whose isSelected is false sets it
                    // true and rebinds row 2.
                    val selectionStatus = it.isSelected
                    it.isSelected = !selectionStatus
                    chapterAdapter?.notifyItemChanged(position)
                }
            }
            // Secondary and tertiary actions are ignored.
            ItemAction.Secondary -> {}
            ItemAction.Tertiary -> {}
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun getViewModel(): BaseViewModel = viewModel
    override fun initViews() {

        val adapter = ChapterBinder(StudyPlanChapterSelectionBinding.inflate(LayoutInflater.from(requireContext()), binding.recyclerView))
        chapterAdapter = ItemListAdapter(chapterClickListener, adapter)
        binding.recyclerView.adapter = chapterAdapter
        // The chapters are copied, so toggles here change the copies and not the chapters held by
        // the view model's subject; with no subject or no chapters, null is passed.
        chapterAdapter?.submitList(viewModel.selectedSubject.value?.chapters?.map { it.copy() })
        val label = getString(R.string.chapters_in)
        // With no selected subject, the text is the label followed by a single space.
        binding.titleView.text = "$label ${viewModel.selectedSubject.value?.title.orEmpty()}"
        binding.doneButton.setOnClickListener(ChapterClickListener(this, 0))
        binding.cancelButton.setOnClickListener(ChapterClickListener(this, 1))

    }
}
