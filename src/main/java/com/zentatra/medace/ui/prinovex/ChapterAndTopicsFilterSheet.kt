/*
 * Shows the chapters received through navigation in a sheet, with an extra "ALL" entry placed
 * first, and reports the tapped chapter back. The list lives in the view model's filterState,
 * which onRecyclerViewReady fills before it starts observing. Each click updates the selection in
 * place, sends the chosen chapter as the "selected_chapter_and_topic" fragment result and closes
 * the sheet.
 */
package com.zentatra.medace.ui.prinovex

import app.ui.adapters.BindingViewHolder
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.chapters.ChapterDelegate
import com.zentatra.medace.R
import com.zentatra.medace.api.subjectDetails.Chapters
import app.binding.ItemChapterAndTopicBinding
import extensions.setFragmentResult
import app.prinovex.BaseHiltFilterSheet
import app.prinovex.ChapterAndTopicsFilterSheetArgs

class ChapterAndTopicsFilterSheet :
    BaseHiltFilterSheet<Chapters, ItemChapterAndTopicBinding>() {

    private val chapterViewModel: ChapterAndTopicFilterViewModel by viewModels()
    private val navArgs: ChapterAndTopicsFilterSheetArgs by navArgs()

    override fun getViewModel() = chapterViewModel

    /**
     * Each row binding is inflated from this sheet's context with no parent view.
     */
    override fun createAdapterDelegate(): BindingViewHolder {
        return ChapterDelegate(
            ItemChapterAndTopicBinding.inflate(
                LayoutInflater.from(requireContext()),
                null
            )
        )
    }

    override fun onRecyclerViewReady() {
        val chapterList = navArgs.chapters.toMutableList()
        // The "ALL" entry comes first, followed by the chapters passed in
        chapterViewModel.filterState.value =
            mutableListOf(
                Chapters(
                    "ALL",
                    requireContext().getString(R.string.all_chapters),
                    arrayListOf()
                )
            ).apply { addAll(chapterList) }
        // The value is set just before this call, so the observer gets the whole list as soon as
        // the view lifecycle is active.
        chapterViewModel.filterState.observe(viewLifecycleOwner, ::observe)
    }

    /** Shows the chapters (the "ALL" entry first) with their selection. */
    private fun observe(chapters: List<Chapters>?) {
        submitList(chapters.orEmpty())
    }

    override fun onItemClicked(clicked: Any) {
        // Clicks must carry a Chapters item, because any other type fails this cast.
        val item = clicked as Chapters
        chapterViewModel.filterState.value?.forEach { chapters ->
            if (chapters == item) {
                // Only the matching entry flips, and the result is sent even when this flip turns
                // it off.
                chapters.isSelected = !item.isSelected
                setFragmentResult("selected_chapter_and_topic", chapters)
            } else {
                chapters.isSelected = false
            }
        }
        // Selection was changed on the existing objects rather than through a new list, so every
        // row is redrawn.
        baseAdapter.notifyDataSetChanged()
        dismiss()
    }

}
