/*
 * Lists the chapters passed in the navigation arguments with the passed chapter marked, and on a
 * tap returns that chapter under "bookmark_filter_selection" and closes.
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

class ViewDraftPlanFilterBottomSheet :
    BaseListBottomSheetFragment<Chapter, ItemRecentUpdatesFilterBinding>() {
    /**
     * No view model is used; the list and the selection come only from the arguments.
     */
    override fun getViewModel(): BaseViewModel? = null
    private val args by navArgs<ViewDraftPlanFilterBottomSheetArgs>()
    override fun createAdapterDelegate(): BindingViewHolder {
        return SelectableChapterBinder(
            ItemRecentUpdatesFilterBinding.inflate(LayoutInflater.from(requireContext())),
            selectedChapter = args.selectedChapter
        )
    }

    override fun onRecyclerViewReady() {
        // The argument array is turned into a list in its given order.
        submitList(args.chapters.toList())
    }

    override fun onItemClicked(item: Any) {
        // The cast throws for any item that is not a Chapter.
        item as Chapter
        NavigationUtils.setNavigationResult(this, "bookmark_filter_selection", item)
        dismiss()
    }

}
