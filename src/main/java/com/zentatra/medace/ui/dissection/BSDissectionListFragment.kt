/*
 * Shows dissection types as a horizontal selector above a vertical list of dissection videos, both
 * fed by BSDissectionListViewModel. onListsReady fills the horizontal adapter from the view
 * model's types, requests the first page and records the selected type. A type tap moves the
 * selected flag between adapter items, then either restarts the "all" fetch from page 0 or sets a
 * region filter. page, pendingLoad and endReached are public paging state, and the fragment itself
 * is handed to the pagination scroll listener. Video taps open an upgrade dialog for locked items,
 * or else navigate to module videos or details.
 */
package com.zentatra.medace.ui.dissection

import app.learn.getBinding
import app.ui.adapters.BindingViewHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.ui.base.CallbackDispatcher
import app.binding.ItemDissectionBinding
import app.binding.ItemDissectionTypeBinding
import com.zentatra.medace.R
import com.zentatra.medace.api.dissection.DissectionTypes
import com.zentatra.medace.model.Dissection
import constants.DissectionType
import app.ui.decoration.TrailingSpaceDecoration
import app.dialog.DialogHelper
import app.dissection.ActionOpenDissectionDetails
import app.dissection.ActionOpenDissectionModuleVideos
import app.dissection.DissectionListCallback
import app.dissection.HiltBSDissectionListFragment
import app.dissection.PaginationScrollListener
import filters.ViewUtils
import app.dissection2.DissectionVariantHolder
import app.dissection2.ProgramTypeHolder
import kotlinx.coroutines.launch
import observers.AcceptCallback
import app.render.TaskDispatcher
import app.torvalin.TorvaLinLambda

class BSDissectionListFragment : HiltBSDissectionListFragment<
        DissectionTypes,
        ItemDissectionTypeBinding,
        Dissection,
        ItemDissectionBinding
        >() {

    val viewModel: BSDissectionListViewModel by viewModels()

    // Page index handed to fetchDissections, starting at 0 and reset to 0 when ALL is chosen
    // again.
    var page = 0

    var selectedType: DissectionTypes? = null
    var pendingLoad = false
    var endReached = false

    override fun onListsReady() {
        getBinding().apply {

            val itemDecoration = TrailingSpaceDecoration(
                resources.getDimension(R.dimen.size_16).toInt()
            )
            // The size_16 dimension is truncated to whole pixels by toInt before it becomes the
            // trailing gap.
            rvHorizontalList.addItemDecoration(itemDecoration)
            horizontalAdapter.submitList(viewModel.getDissectionTypes().toList())

            // loadDissections reads page at call time, so this first request uses page 0.
            loadDissections()

            // If several types are flagged selected, the last one wins; if none is, selectedType
            // keeps its earlier value.
            viewModel.getDissectionTypes().filter { it.selected }
                .forEach { item -> selectedType = item }

        }
    }

    //will get called on single tap of a top item
    override fun onHorizontalItemClick(adapterPosition: Int, item: DissectionTypes) {
        // Relies on one item in the adapter list already being flagged selected, since this index
        // feeds the lookup below.
        val currentSelectedIndex = horizontalAdapter.currentList.indexOfFirst { (it as DissectionTypes).selected }

        val currentSelectedItem: DissectionTypes =
            horizontalAdapter.currentList[currentSelectedIndex] as DissectionTypes

        // Deselect the previously selected item
        currentSelectedItem.selected = false
        // The items are changed in place and the list is not resubmitted, so both the old and the
        // new row must be redrawn explicitly.
        horizontalAdapter.notifyItemChanged(currentSelectedIndex)

        // Select the new item
        (horizontalAdapter.currentList[adapterPosition] as DissectionTypes).also {
            it.selected = true
        }

        horizontalAdapter.notifyItemChanged(adapterPosition)
        // Only ALL and REGION do more than move the highlight; any other type just becomes
        // selectedType.
        when (item.type) {
            DissectionType.ALL -> {
                // ALL restarts paging: back to page 0, end flag cleared, current selection
                // emptied, then page 0 fetched.
                page = 0
                endReached = false
                // Clearing the list in place posts no new LiveData value, and the call does
                // nothing while the value is null.
                viewModel.selectedDissection.value?.clear()

                loadDissections()
            }
            DissectionType.REGION -> {
                viewModel.selectedDissection.value?.clear()

                // REGION does not call loadDissections; it sets typeFilter to 1 instead.
                viewModel.typeFilter.value = 1
            }
            else -> {}
        }
        selectedType = item
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarBackButton(true)
        setToolbarTitle(getString(R.string.dissection_videos),"")
        getBinding().apply {
            val layoutManager = rvVerticalList.layoutManager
            rvVerticalList.addOnScrollListener(PaginationScrollListener(this@BSDissectionListFragment, layoutManager))
        }

        viewModel.filteredDissections.observe(viewLifecycleOwner, DissectionListCallback(this, 0).observer)
        viewModel.selectedDissection.observe(viewLifecycleOwner, AcceptCallback(3, CallbackDispatcher(this, 8)))
        viewModel.filteredTypes.observe(viewLifecycleOwner, DissectionListCallback(this, 1).observer)
    }

    fun loadDissections() {
        val model = viewModel
        // Always requests the lowercased ALL name, whatever selectedType holds.
        val type = DissectionType.ALL.name.lowercase()
        // page is copied before launch, so the coroutine uses the page current at this call even
        // if page changes before it runs.
        val currentPage = page
        model.viewModelScope.launch {
            model.fetchDissections(type, currentPage, 10)
        }
    }

    // Returns null; this fragment works through its own viewModel property.
    override fun getViewModel(): BaseViewModel? = null

    override fun getHorizontalSource(): BindingViewHolder
            = ProgramTypeHolder(ItemDissectionTypeBinding.inflate(LayoutInflater.from(this.requireContext())))

    override fun getVerticalSource(): BindingViewHolder
            = DissectionVariantHolder(ItemDissectionBinding.inflate(LayoutInflater.from(this.requireContext())))

    //will be called on every video item click
    override fun onVerticalItemClick(adapterPosition: Int, item: Dissection) {
        // isLock is nullable, so only an explicit true counts as locked and null is treated as
        // unlocked.
        if (item.isLock == true){
            val context = requireContext()
            DialogHelper.showConfirmDialog(context, getString(R.string.upgrade_now), getString(R.string.cancel),
                getString(R.string.this_content_is_available_only_for_pro_users), TaskDispatcher(this, 8), TorvaLinLambda.INSTANCE_0
            )
        }else{
            // Region items open their module video list. All other items log the tap event and
            // open the details screen.
            if (item.dissectionType == DissectionType.REGION) {
                val action =
                    ActionOpenDissectionModuleVideos(item)
                ViewUtils.navigate(this, action)
            } else {

                val videoTitle = item.title

                // Only unlocked items that are not REGION are logged; a null title is passed on as
                // it is.
                logDissectionVideoCardTappedEvent(videoTitle)
                // Navigate to the dissection details
                val action = ActionOpenDissectionDetails(item)
                ViewUtils.navigate(this, action)
            }
        }
    }

    // Sends a fixed source value plus the title with the "dissection_video_card_tapped" event.
    private fun logDissectionVideoCardTappedEvent(videoTitle: String?) {
        trackEvent(
            "dissection_video_card_tapped",
            hashMapOf(
                "dissection_video_card_source" to "dissection_video_all_repo",
                "dissection_video_title" to videoTitle
            )
        )
    }
}
