/*
 * Shows a flashcard list screen that has only a secondary list. No primary view holder is created,
 * so only the secondary adapter is filled. When the view is created, the toolbar gets a fixed
 * title and subtitle, this destination id and a close icon. loadData submits four fixed
 * flashcards. Clicks on either list do nothing here.
 */
package com.zentatra.medace.ui.peltetix.testprep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.zentatra.medace.R
import app.ui.adapters.BindingViewHolder
import app.ui.base.BaseViewModel
import app.fragment.viewmodel.StudyPlanItemListener
import app.binding.ItemDissectionTypeBinding
import app.binding.PelteTixBookmarkBinding
import app.bookmark.ui.BookmarkSummaryDelegate
import app.alvatro.bindings.FlashCard
import app.alvatro.bindings.FlashCardListBase

class TPFlashCardListFragment : FlashCardListBase<String, ItemDissectionTypeBinding, FlashCard, PelteTixBookmarkBinding>() {

    private val viewModel by viewModels<TPFlashcardListViewModel>()
    /**
     * One listener, built with code 7, is shared by every secondary row holder.
     */
    private val itemListener = StudyPlanItemListener(this, 7)

    /**
     * Left empty because no primary list is created.
     */
    override fun onPrimaryItemClick(position: Int, item: String) {
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarVisible(true)
        // Title and subtitle are fixed strings and do not depend on any loaded data.
        setToolbarTitle("Mitral Valve Disease","General Medicine  |  CVS")
        setDestinationId(R.id.tpFlashCardListFragment)
        setNavigationIcon(R.drawable.ic_close_blue)
    }

    override fun createPrimaryViewHolder(): BindingViewHolder? {
        // Returning null leaves the screen without a primary row holder.
        return null
    }

    override fun createSecondaryViewHolder(): BindingViewHolder
    {
        return BookmarkSummaryDelegate(PelteTixBookmarkBinding.inflate(LayoutInflater.from(requireContext()), null, false),
            itemListener)
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun loadData() {
        val adapter = secondaryAdapter()
        // Submits four fixed flashcards, in this order, to the secondary adapter.
        adapter.submitList(mutableListOf(
            FlashCard("Flashcard-1", "null"),
            FlashCard("Flashcard-4", ""),
            FlashCard("Flashcard-6", ""),
            FlashCard("Flashcard-8", "")
        ).toList())
    }

    /**
     * Taps on a flashcard row are ignored.
     */
    override fun onSecondaryItemClick(position: Int, item: FlashCard) {
    }
}
