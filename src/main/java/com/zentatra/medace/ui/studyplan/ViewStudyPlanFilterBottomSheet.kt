/*
 * Lists the plan's chapters from the navigation arguments with the current one marked, and on a
 * tap returns that chapter under "filter_selection", the key ViewCurrentStudyPlanFragment listens
 * for, then closes.
 */
package com.zentatra.medace.ui.studyplan

import android.view.LayoutInflater
import androidx.navigation.fragment.navArgs
import com.zentatra.medace.api.studyplan.response.Chapter
import app.studyplan.ViewDraftPlanFilterBottomSheetArgs
import app.ui.adapters.BindingViewHolder
import app.ui.base.BaseListBottomSheetFragment
import app.ui.base.BaseViewModel
import app.studyplan.adapter.SelectableChapterBinder
import app.binding.ItemRecentUpdatesFilterBinding
import app.navigation.NavigationUtils

class ViewStudyPlanFilterBottomSheet :
    BaseListBottomSheetFragment<Chapter, ItemRecentUpdatesFilterBinding>() {
    override fun getViewModel(): BaseViewModel? = null
    private val args by navArgs<ViewDraftPlanFilterBottomSheetArgs>()
    override fun createAdapterDelegate(): BindingViewHolder {
        return SelectableChapterBinder(
            ItemRecentUpdatesFilterBinding.inflate(LayoutInflater.from(requireContext())),
            selectedChapter = args.selectedChapter



        )
    }

    override fun onRecyclerViewReady() {
        // The list keeps the order it was given, so the "all" entry the plan screen puts first
        // stays at the top.
        submitList(args.chapters.toList())
    }

    override fun onItemClicked(item: Any) {
        // The cast throws for any item that is not a Chapter.
        item as Chapter
        // On the plan screen this chapter becomes selectedChapter, and the list is filtered to it.
        NavigationUtils.setNavigationResult(this, "filter_selection", item)
        dismiss()
    }

}
