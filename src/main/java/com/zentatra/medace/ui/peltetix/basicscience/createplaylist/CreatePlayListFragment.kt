/*
 * Builds the screen for creating a playlist from bookmarks. A fixed row of bookmark types and the
 * view model's playlists, with their child bookmarks, fill two lists. Each edit to the name field
 * updates the create button and the selected count. The button is enabled only when the name is
 * not empty and at least one child bookmark is checked. Pressing it runs the click dispatcher,
 * returns the typed name as a navigation result under "create_playlist" and goes back.
 */
package com.zentatra.medace.ui.peltetix.basicscience.createplaylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.zentatra.medace.R
import com.zentatra.medace.api.peltetix.basicscience.PlayListBookmarkData
import com.zentatra.medace.api.peltetix.basicscience.PlayListBookmarkTypeData
import com.zentatra.medace.ui.common.component.MedAceButton
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import app.fragment.viewmodel.StudyPlanItemListener
import filters.onTextChanged
import app.binding.CreatePlayListBinding
import app.binding.CreatePlaylistMainBinding
import app.binding.ItemProgramBinding
import app.peltetix.bookmarks.BookmarkTypeViewHolder
import app.peltetix.bookmarks.BookmarkViewHolder
import app.fragment.viewmodel.HiltCreatePlayListFragmentBase
import app.fragment.viewmodel.PlayListBookmarkListener
import selection.SelectionState
import filters.ViewUtils
import ui.clicklistener.DispatchClickListener

class CreatePlayListFragment : HiltCreatePlayListFragmentBase<CreatePlayListBinding>() {

    private val viewModel by viewModels<CreatePlayListViewModel>()

    /**
     * Both adapters are set in setupViews, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playListBookMarkTypeAdapter: ItemListAdapter
    private lateinit var playListBookMarkAdapter: ItemListAdapter

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CreatePlayListBinding =
        CreatePlayListBinding::inflate

    override fun toolbarIconRes(type: Int): Int {
        return R.drawable.ic_cross_navigation
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so this fragment holds no views once they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.create_playlist)
        setToolbarTitle(title, "")
        setToolbarVisible(true)
    }

    /**
     * The count label is filled before any listener is attached, so it shows the checked total
     * from the start.
     */
    override fun setupViews() {
        (binding.bottomBar.tvCount as AppCompatTextView).text = getString(R.string.bookmark_selected_value, checkedCount())

        playListBookMarkTypeAdapter = ItemListAdapter(
            StudyPlanItemListener(this, 6),
            BookmarkTypeViewHolder(ItemProgramBinding.inflate(LayoutInflater.from(requireContext()), null, false))
        )
        binding.rvTypes.adapter = playListBookMarkTypeAdapter
        // Set on the shared SelectionState before the types are submitted; index 0 is "All" in the
        // list below.
        SelectionState.selectedPosition = 0
        // Five fixed types in this order: All, Videos, Notes, Flashcard and QBank.
        playListBookMarkTypeAdapter.submitList(
            listOf(PlayListBookmarkTypeData("All"),
                PlayListBookmarkTypeData("Videos"),
                PlayListBookmarkTypeData("Notes"),
                PlayListBookmarkTypeData("Flashcard"),
                PlayListBookmarkTypeData("QBank")
            )
        )
        playListBookMarkAdapter = ItemListAdapter(
            PlayListBookmarkListener(this, 0),
            BookmarkViewHolder(
                CreatePlaylistMainBinding.inflate(LayoutInflater.from(requireContext()), null, false),
                RecyclerView.RecycledViewPool()
            )
        )
        binding.rvBookmarks.adapter = playListBookMarkAdapter
        // toList submits a copy, so later changes to the view model's list reach this adapter only
        // if it is submitted again.
        playListBookMarkAdapter.submitList(viewModel.playLists.toList())

        // Every keystroke re-runs the button and count check.
        binding.edtPlaylistName.onTextChanged {
            updateButtonState()
        }

        (binding.bottomBar.btnCreate as MedAceButton).setOnClickListener {
            onCreateClicked()
        }
    }

    // The create button needs a name and at least one checked bookmark.
    fun updateButtonState() {
        // Only length is tested, so a name made only of spaces still counts as text.
        val hasText = binding.edtPlaylistName.text.toString().length > 0
        // True as soon as one child in any playlist is checked.
        val hasSelection = viewModel.playLists.any { playList ->
            playList.playListBookmarkChildData.any { it.isChecked }
        }
        (binding.bottomBar.btnCreate as MedAceButton).isEnabled = hasText && hasSelection
        (binding.bottomBar.tvCount as AppCompatTextView).text = getString(R.string.bookmark_selected_value, checkedCount())
    }

    /**
     * Adds up the checked children of all playlists; with 2 checked in one playlist and 1 in
     * another, the label shows 3.
     */
    private fun checkedCount(): Int =
        viewModel.playLists.sumOf { playList -> playList.playListBookmarkChildData.count { it.isChecked } }

    /** Logs the new playlist and hands its name back to My Corner. */
    private fun onCreateClicked() {
        // Runs the dispatcher's handling of the create button before the result is posted.
        DispatchClickListener(4, this, binding).onClick(binding.bottomBar.btnCreate)
        // The typed name is sent back under "create_playlist"; the screen that opened this one
        // reads it under that key.
        ViewUtils.setNavigationResult(this, "create_playlist", binding.edtPlaylistName.text.toString())
        // Goes back only after the result is set, so the previous screen can read the name.
        ViewUtils.navigateBack(this)
    }

}
