/*
 * Shows the test prep bookmark filters passed in the navigation arguments as a bottom sheet list.
 * Each row is drawn by BookmarkFilterDelegate. Tapping a row returns that filter model as a
 * navigation result and dismisses the sheet.
 */
package com.zentatra.medace.ui.peltetix.testprep

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.zentatra.medace.model.TpBookmarkFilterDataModel
import app.ui.adapters.BindingViewHolder
import app.ui.base.BaseViewModel
import filters.setNavigationResult
import app.binding.ItemRecentUpdatesFilterBinding as BookmarkFilterItemBinding
import app.bookmark.ui.BookmarkFilterDelegate
import app.alvatro.bindings.BookmarkFilterSheetBase
import app.alvatro.bindings.TpBookmarkFilterSheetArgs

class TPBookmarkFilterBottomSheetFragment :
    BookmarkFilterSheetBase<TpBookmarkFilterDataModel, BookmarkFilterItemBinding>() {


    /**
     * Each filter row is inflated with no parent view.
     */
    override fun createViewHolder(): BindingViewHolder = BookmarkFilterDelegate(BookmarkFilterItemBinding.inflate(LayoutInflater.from(requireContext())))

    private val viewModel by viewModels<TPMyBookmarkViewModel>()
    private val args by navArgs<TpBookmarkFilterSheetArgs>()

    override fun provideViewModel(): BaseViewModel = viewModel
    override fun setupItems() {
        // Filters appear in the order of the argument array.
        setItems(args.filterList.toList())
    }

    override fun onItemSelected(item: TpBookmarkFilterDataModel) {
        // The whole filter model is sent under "bookmark_filter_selection" for the caller to read.
        setNavigationResult(
            "bookmark_filter_selection",
            item
        )
        dismiss()
    }
}
