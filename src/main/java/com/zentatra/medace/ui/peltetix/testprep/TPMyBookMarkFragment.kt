/*
 * Shows a subject's bookmarks as a row of tab headers above a paged list, and opens the matching
 * note, video or question review when a row is tapped. Picking a header or a filter updates the
 * view model's selected header, filter and offset. refreshBookmarks then posts a new
 * TpBookmarkListRequest to bookmarkRequest, the view model loads it, and listObservable feeds the
 * result into the vertical adapter. Filter choices come back from a bottom sheet as a fragment
 * result, and the filter menu icon shows whether a filter other than All is active. Results from
 * the PDF and question review screens start a new load.
 */
package com.zentatra.medace.ui.peltetix.testprep

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.zentatra.medace.R
import com.zentatra.medace.api.bookmark.tp.TpBookmarkItem
import com.zentatra.medace.api.bookmark.tp.TpBookmarkListRequest
import com.zentatra.medace.api.peltetix.TPBookmarkHeaderModel
import com.zentatra.medace.model.TpBookmarkFilterDataModel
import com.zentatra.medace.model.WebViewRequestModel
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import app.ui.adapters.BindingViewHolder
import app.ui.base.BaseViewModel
import app.binding.ItemTopicCategoriesBinding
import app.binding.PelteTixBookmarkBinding
import app.ui.decoration.TrailingSpaceDecoration
import app.bookmark.ui.BookmarkHeaderDelegate
import app.bookmark.ui.BookmarkItemDelegate
import extensions.navigateToDirections
import extensions.subscribeResult
import app.alvatro.bindings.MyBookMarkBase
import app.alvatro.bindings.ToPdfViewAction
import app.alvatro.bindings.ToPelviRenReviewAction
import app.alvatro.bindings.ToTpBookmarkFilterBottomSheetAction
import app.alvatro.bindings.ToVideoPlayerAction
import app.alvatro.bindings.TpMyBookmarkFragmentArgs as TpBookmarkFragmentArgs
import app.dissection.PaginationScrollListener

class TPMyBookMarkFragment : MyBookMarkBase<TPBookmarkHeaderModel, ItemTopicCategoriesBinding, TpBookmarkItem, PelteTixBookmarkBinding>(), MenuProvider {

    /**
     * The selected header, filter, offset and filter options live in this view model, so they
     * outlast a recreated view.
     */
    val viewModel : TPMyBookmarkViewModel by viewModels()
    /**
     * subjectId goes into every request and into the note and review arguments; subjectName is the
     * toolbar title.
     */
    val navArgs : TpBookmarkFragmentArgs by navArgs()

    /**
     * Assigned only in onCreateMenu, and onHorizontalItemClick reads it, so a header click needs
     * the menu to have been created first.
     */
    private lateinit var filterMenu : Menu

    /**
     * Public flags; this class only sets isInitialLoad to true and isRefreshing to false, each
     * time a list load ends with success or failure.
     */
    var isInitialLoad = false
    var isRefreshing = false

    // Click callback handed to the vertical (bookmark item) delegate
    private val bookmarkItemListener: (Int, Any?) -> Unit = { position, item ->
        onVerticalItemClick(position, item)
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel
    override fun getHorizontalSource(): BindingViewHolder =
        BookmarkHeaderDelegate(ItemTopicCategoriesBinding.inflate(LayoutInflater.from(requireContext())))

    /**
     * Each row gets bookmarkItemListener, so a tap reaches onVerticalItemClick with the row
     * position and its item.
     */
    override fun getVerticalSource(): BindingViewHolder =
        BookmarkItemDelegate(
            PelteTixBookmarkBinding.inflate(LayoutInflater.from(requireContext()), null, false),
            bookmarkItemListener
        )

    /**
     * Runs once both lists exist: adds the size_16 dimension, in whole pixels, as trailing space
     * on header cells, then requests the first page for the default header.
     */
    override fun onListsReady() {

        binding.rvHorizontalList.addItemDecoration(
                TrailingSpaceDecoration(this.requireContext().resources.getDimension(R.dimen.size_16).toInt())
            )

        refreshBookmarks()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setToolbarBackButton(true)
        setToolbarTitle(navArgs.subjectName, "")
        updateStatusBar(R.id.tpMyBookMarkFragment)

        // The bottom sheet returns the chosen TpBookmarkFilterDataModel; the reload keeps the
        // current header and offset.
        subscribeResult(R.id.tpMyBookMarkFragment, "bookmark_filter_selection"){ selected ->
            viewModel.selectedFilter = selected as TpBookmarkFilterDataModel
            refreshBookmarks()
        }
        // Re-clicks the selected header, which resets the filter to All and the offset to 0 and
        // reloads. If no header is selected, the first one is used with position -1.
        subscribeResult(R.id.tpMyBookMarkFragment, "come_from_pdf"){ _ ->
            viewModel.headers.value?.let { headers ->
                val index = headers.indexOfFirst { it.isSelected }
                (headers.getOrNull(index) ?: headers.firstOrNull())?.let { onHorizontalItemClick(index, it) }
            }
        }

        // Reloads after question review with callRemoveBookmark set to false before the request.
        subscribeResult(R.id.tpMyBookMarkFragment, "update_question_review_to_peltetix"){ _ ->
            callRemoveBookmark = false
            refreshBookmarks()
        }
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and attach again to the same LiveData after recreation.
        viewModel.bookmarks.observe(viewLifecycleOwner, listObservable)
        viewModel.filterOptions.observe(viewLifecycleOwner, filterOptionsObservable)

        // listObservable reads PaginationScrollListener.CURRENT_PAGE_NO to choose between
        // replacing and appending rows.
        val paginationScroll = PaginationScrollListener(this, binding.rvVerticalList.layoutManager)
        binding.rvVerticalList.addOnScrollListener(paginationScroll)
        // Headers are built in the view model's init, so the row and its selection flags show at
        // once without waiting for a load.
        horizontalAdapter.submitList(viewModel.headers.value)

        // While the view is resumed the filter menu is on the activity's toolbar; it is taken off
        // when the view drops below RESUMED.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Both Success and Failure turn the loader off and set the two flags; Loading only turns it
     * on.
     */
    private val listObservable = Observer<DataEnvelope<List<TpBookmarkItem>>>{
        when(it){
            is DataEnvelope.Failure -> {
                isInitialLoad = true
                isRefreshing = false
                toggleLoading(false)
                showInfoMessage(it.error.message)
            }
            is DataEnvelope.Loading -> {
                toggleLoading(true)
            }
            is DataEnvelope.Success -> {
                isInitialLoad = true
                isRefreshing = false
                toggleLoading(false)

                // On the NOTE tab a null or empty page is skipped and the old rows stay. On other
                // tabs an empty page 1 clears the list, because submitList receives it.
                if (viewModel.selectedHeader.value == "NOTE") {
                    if (!it.data.isNullOrEmpty()) {
                        // Page 1 replaces the rows and scrolls to the top; any later page, for
                        // example page 3 with 20 items, is appended after the existing rows.
                        if (PaginationScrollListener.CURRENT_PAGE_NO == 1) {
                            verticalAdapter.submitList(it.data, binding.rvVerticalList::scrollToTop)
                        } else {
                            verticalAdapter.addList(it.data)
                        }
                    }

                } else {
                    if (PaginationScrollListener.CURRENT_PAGE_NO == 1) {
                        verticalAdapter.submitList(it.data, binding.rvVerticalList::scrollToTop)
                    } else {
                        verticalAdapter.addList(it.data)
                    }
                }
            }
        }
    }

    /**
     * Options arrive after each successful list load, because the view model then posts
     * filterSource.
     */
    private val filterOptionsObservable = Observer<DataEnvelope<List<String>>> {
        when (it) {
            is DataEnvelope.Failure -> {
                toggleLoading(false)
                showInfoMessage(it.error.message)
            }

            is DataEnvelope.Loading -> {
                toggleLoading(true)
            }

            is DataEnvelope.Success -> {
                // A null list becomes empty, so the filter sheet for non-question tabs then offers
                // only All.
                viewModel.subjectFilters = it.data ?: emptyList()
            }
        }

    }

    /**
     * Routes by the selected header's value; a header value not checked here does nothing on tap.
     */
    override fun onVerticalItemClick(position: Int, item: Any?) {
        val dataItem: TpBookmarkItem = item as TpBookmarkItem
        if (viewModel.selectedHeader.value == "NOTE") {

            // Note rows without a blkId are ignored.
            if (!TextUtils.isEmpty(dataItem.blkId)) {

                // Opens the note at the row's noteUrl with bookmarking shown, the bookmark type
                // set to NOTE and the row position carried along.
                val webViewRequest = WebViewRequestModel(
                    dataItem.id,
                    navArgs.subjectId, dataItem.noteUrl,
                    dataItem.topic ?: "", dataItem.blkId,
                    0, 0, position,
                    showBookmark = true,
                    bookmarkType = "NOTE",
                    sBlockId = dataItem.seqId,
                    isFromBookmark = true
                )
                navigateToDirections(
                    ToPdfViewAction(
                        webViewRequest,
                        true,
                        null,
                        navArgs.subjectName, dataItem.chapter
                    )
                )
            }

        } else if (viewModel.selectedHeader.value == "VIDEO") {

            navigateToDirections(ToVideoPlayerAction(dataItem.id))

        } else if ((viewModel.selectedHeader.value == "PYQ"
                    || viewModel.selectedHeader.value == "PQB" || viewModel.selectedHeader.value == "TEST")
        ) {
            // Question tabs open the review at the bookmarked question, defaulting to question 1
            // when questionNo is null; a null seqId or pblockId is sent as an empty string.
            navigateToDirections(
                ToPelviRenReviewAction(
                    TestOfferingType.TEST,
                    dataItem.id,
                    dataItem.seqId ?: "",
                    dataItem.pblockId ?: "",
                    dataItem.questionNo ?: 1,
                    navArgs.subjectId,
                    dataItem.topic,
                    dataItem.chapter,
                    dataItem.title
                )
            )
        }
    }

    /**
     * Marks only the clicked header as selected, using equality, then resets the filter to All and
     * the offset to 0 and clears selectedItems. It runs refreshVerticalList before the new request
     * and redraws the filter icon, which now shows unfilled.
     */
    override fun onHorizontalItemClick(position: Int, item: Any?) {
        val dataItem = item as TPBookmarkHeaderModel
        viewModel.headers.value?.forEach { it.isSelected = it == dataItem }
        horizontalAdapter.notifyDataSetChanged()
        viewModel.selectedHeader = dataItem

        viewModel.selectedFilter = TpBookmarkFilterDataModel(viewModel.context.getString(R.string.all), "-1", true)
        viewModel.currentOffset = 0

        viewModel.selectedItems.clear()

        refreshVerticalList()
        refreshBookmarks()

        val filterItem = filterMenu.findItem(R.id.menu_filter)
        updateFilterIcon(filterItem)
    }

    /**
     * Puts the filter in one of the two filter slots of the request. PYQ, PQB and TEST send it
     * first, for example ("Easy", null). Other tabs send it second, for example (null, chapter). A
     * header value of "-1", a null filter or the All value "-1" send (null, null).
     */
    fun refreshBookmarks(){
        val filterPair = when (viewModel.selectedHeader.value) {
            "-1" -> {
                Pair(null, null)
            }

            "PYQ", "PQB", "TEST" -> {
                if (viewModel.selectedFilter?.value != "-1" && viewModel.selectedFilter != null) {
                    val selectedFilterValue = viewModel.selectedFilter?.value
                    Pair(selectedFilterValue, null)
                } else
                    Pair(null, null)
            }

            else -> {
                if (viewModel.selectedFilter?.value != "-1" && viewModel.selectedFilter != null) {
                    val selectedFilterValue = viewModel.selectedFilter?.value
                    Pair(null, selectedFilterValue)
                } else
                    Pair(null, null)
            }

        }
        // Setting the value starts a new load through the view model's switchMap; setValue must be
        // called on the main thread.
        viewModel.bookmarkRequest.value = TpBookmarkListRequest(
            viewModel.selectedHeader.value,
            navArgs.subjectId,
            filterPair.first,
            filterPair.second,
            viewModel.currentOffset,
            viewModel.pageSize
        )
    }

    /**
     * The filter item returns true even when selectedFilter is null and no sheet is opened; other
     * items return false so other providers can handle them.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

        return when (menuItem.itemId) {
            R.id.menu_filter -> {
                val selectedBookmark = viewModel.selectedHeader.value
                val selectedFilter = viewModel.selectedFilter
                if(selectedFilter != null){
                    val tpBookmarkFilterDataModelList = when(selectedBookmark){
                        "PYQ", "PQB", "TEST" -> {
                            // Question tabs offer fixed difficulty values. The forEach overwrites
                            // the isSelected passed to the constructors, so only the entry
                            // matching the current filter value is marked.
                            listOf<TpBookmarkFilterDataModel>(
                                TpBookmarkFilterDataModel(viewModel.context.getString(R.string.all), "-1", true),
                                TpBookmarkFilterDataModel(viewModel.context.getString(R.string.easy), "Easy", false),
                                TpBookmarkFilterDataModel(viewModel.context.getString(R.string.moderate), "Moderate", false),
                                TpBookmarkFilterDataModel(viewModel.context.getString(R.string.difficult), "Difficult", false),
                            ).also { it.forEach { it.isSelected = it.value == selectedFilter.value } }
                        }
                        else ->{
                            // Other tabs offer All plus each string from subjectFilters, with the
                            // same string as label and value.
                            val list = mutableListOf<TpBookmarkFilterDataModel>(
                                TpBookmarkFilterDataModel(viewModel.context.getString(R.string.all), "-1", true)
                            )
                            viewModel.subjectFilters.forEach {
                                list.add(TpBookmarkFilterDataModel(it, it, false))
                            }
                            list.forEach {
                                it.isSelected = it.value == selectedFilter.value
                            }
                            list
                        }
                    }

                    // The sheet reports its choice back through the "bookmark_filter_selection"
                    // result handled in onViewCreated.
                    navigateToDirections(
                        ToTpBookmarkFilterBottomSheetAction(
                            tpBookmarkFilterDataModelList.toTypedArray()))
                }
                return true
            }

            else -> false
        }
    }

    /**
     * Kept in filterMenu so that a later header click can redraw the icon.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        filterMenu = menu
        menuInflater.inflate(R.menu.filter_menu, filterMenu)
        // Update the filter menu icon
        val menuItem: MenuItem = filterMenu.findItem(R.id.menu_filter)
        updateFilterIcon(menuItem)
    }

    /**
     * The icon is filled when a filter other than All ("-1") is set and outlined when the filter
     * is All or null.
     */
    fun updateFilterIcon(item: MenuItem) {
        val context = requireContext()
        val selectedFilter = viewModel.selectedFilter
        val bookmarkFilter = if(selectedFilter != null && selectedFilter.value != "-1")
            R.drawable.ic_filter_filled
        else R.drawable.ic_filter
        item.icon = ContextCompat.getDrawable(context, bookmarkFilter)
    }
}
