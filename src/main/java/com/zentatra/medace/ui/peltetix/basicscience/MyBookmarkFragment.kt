/*
 * Shows the bookmarks of one type as a horizontal strip of topics above a paged vertical list. The
 * first page is requested by setting the view model's requestSource, and later pages by setting
 * itemsSource through renderBookmarks with the current pageNo. Both sources feed
 * BookmarkListObserver instances, and removeResult feeds a BookmarkCallback. Choosing a topic, or
 * getting an "item updated" result from the web view, clears the loaded bookmarks and asks again
 * for the selected topic. A row's bookmark icon removes that bookmark by setting
 * bookmarkIdToRemove.
 */
package com.zentatra.medace.ui.peltetix.basicscience

import app.ui.adapters.BindingViewHolder
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import bookmarks.ActionMyBookmarkFragmentToTestHome
import app.peltetix.components.ActionVideoBookmarkToVideoPlayerFragment
import app.peltetix.components.BookmarkCallback
import bookmarks.BookmarkListObserver
import app.peltetix.components.HiltBaseFragment
import app.peltetix.components.MyBookmarkFragmentArgs
import com.zentatra.medace.R
import com.zentatra.medace.api.bookmark.Bookmark
import com.zentatra.medace.api.bookmark.GetBookmarkRequest
import com.zentatra.medace.api.topicDetails.Detail
import com.zentatra.medace.constants.BookMarksType
import com.zentatra.medace.model.WebViewRequestModel
import com.zentatra.medace.ui.alranix.BasicScienceDashboardViewModel
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ItemTopicCategoriesBinding
import app.binding.PelteTixBookmarkBinding
import app.ui.decoration.TrailingSpaceDecoration
import extensions.gone
import extensions.listenForResult
import extensions.navigateTo
import app.navigation3.LearningToWebviewAction
import app.dissection.PaginationScrollListener
import topics.TopicCategoryViewHolder
import app.ui.bookmarks.BookmarkViewHolder

@AndroidEntryPoint
class MyBookmarkFragment :
    HiltBaseFragment<Detail, ItemTopicCategoriesBinding, Bookmark, PelteTixBookmarkBinding>() {

    private val bookmarkViewModel: BookMarkViewModel by viewModels<BookMarkViewModel>()
    private val dashboardViewModel: BasicScienceDashboardViewModel by activityViewModels<BasicScienceDashboardViewModel>()

    val args: MyBookmarkFragmentArgs by navArgs()
    // The bookmark icon of a row removes that bookmark.
    private val bookmarkCallback: (Int, Any) -> Unit = { _, item ->
        bookmarkViewModel.bookmarkIdToRemove.value = (item as Bookmark).blkId
    }
    /**
     * Makes sure the decoration in onListsReady is added only once, even though the dashboard's
     * liveSource can emit many times.
     */
    private var hasLoaded = false
    private var hasResumed = false

    override fun initViews() {
        super.initViews()

        dashboardViewModel.liveSource.observe(viewLifecycleOwner) {
            //Loading only once
            if (!hasLoaded) {
                onListsReady()
                hasLoaded = true
            }
        }

        // The first page is requested right away, before any topic is selected, with no topic id.
        loadBookmarks("")
    }

    override fun onFragmentResumed() {
        bookmarkViewModel.logScreen("Bookmark_List")
    }

    override fun getViewModel(): BaseViewModel {
        return bookmarkViewModel;
    }

    override fun createHorizontalViewHolder(): BindingViewHolder {
        return TopicCategoryViewHolder(
            ItemTopicCategoriesBinding.inflate(LayoutInflater.from(requireContext()))
        )
    }

    override fun createVerticalViewHolder(): BindingViewHolder {
        return BookmarkViewHolder(
            PelteTixBookmarkBinding.inflate(LayoutInflater.from(requireContext()), null, false), bookmarkCallback, args.type
        )
    }

    /**
     * Selecting a topic starts over from page 0. The map call is used only for its side effect,
     * marking the clicked topic as the single selected one, so that selectedTopicId finds it.
     * Loaded bookmarks are cleared before the new request so that old pages are not mixed into the
     * new list.
     */
    override fun onHorizontalItemClick(position: Int, item: Detail) {
        bookmarkViewModel.pageNo = 0

        // Throws if the fragment is no longer attached
        requireContext()
        bookmarkViewModel.topics.value?.map {
            it.isSelected = it == item
        }
        bookmarkViewModel.loadedItems.clear()
        loadBookmarks(bookmarkViewModel.selectedTopicId())
        getHorizontalAdapter().notifyDataSetChanged()

        refreshVerticalList()
    }

    override fun onListsReady() {
        binding.rvHorizontalList.addItemDecoration(
            TrailingSpaceDecoration(
                requireContext().resources.getDimension(R.dimen.size_16).toInt()
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(args.type.bookmarkName), "")
        setToolbarBackButton(true)

        with(binding) {
            // The pagination listener receives this fragment and the list's layout manager.
            rvVerticalList.addOnScrollListener(
                PaginationScrollListener(
                    this@MyBookmarkFragment, rvVerticalList.layoutManager
                )
            )
        }
        updateStatusBar(R.id.myBookmarkFragment)

        listenForResult(
            R.id.myBookmarkFragment,
            "web_view_update"
        ) { key, bundle ->
            logD {
                "Bookmark fragment updated"
            }
            // The list reloads only when the result bundle holds EXTRA_ITEM_UPDATED set to true.
            // Any other result is only logged.
            if (bundle.containsKey(
                    EXTRA_ITEM_UPDATED
                )
            ) {
                val action = bundle.getBoolean(EXTRA_ITEM_UPDATED, false)

                if (action) {
                    if (action) {
                        bookmarkViewModel.loadedItems.clear()
                        loadBookmarks(bookmarkViewModel.selectedTopicId())
                    }
                }
            }
        }

        // The first page and later pages arrive on separate LiveData chains, each with its own
        // observer. removeResult is observed here too, because its switchMap request runs only
        // while the result is observed.
        bookmarkViewModel.requestItems.observe(viewLifecycleOwner, BookmarkListObserver(this, 0).observer)
        bookmarkViewModel.items.observe(viewLifecycleOwner, BookmarkListObserver(this, 1).observer)
        bookmarkViewModel.removeResult.observe(viewLifecycleOwner, BookmarkCallback(this, 1).observer)
        // Custom-test bookmarks have no topic strip.
        if (args.type == BookMarksType.CUSTOM_TEST) {
            binding.rvHorizontalList.gone()
        }

    }

    /**
     * Video bookmarks open the player, even if videoId is missing, in which case an empty string
     * is passed. Content-type bookmarks open the web view, and custom tests open the test home.
     * For those last two, a bookmark with an empty id is ignored.
     */
    override fun onVerticalItemClick(position: Int, item: Bookmark) {
        when (args.type) {
            BookMarksType.VIDEOS -> {
                navigateTo(
                    ActionVideoBookmarkToVideoPlayerFragment(item.videoId ?: "")
                )
            }
            BookMarksType.NOTES, BookMarksType.FLASHCARDS, BookMarksType.QBANKS, BookMarksType.EBOOK, BookMarksType.MODULES -> {
                if (TextUtils.isEmpty(item.id).not()) {
                    val webViewRequestModel = WebViewRequestModel(
                        blockId = item.id,
                        courseId = item.courseId,
                        url = item.htmlUrl,
                        screenTitle = item.blkName.toString(),
                        bookmarkId = item.blkId,
                        1,
                        -1,
                        position = position,
                        showBookmark = true,
                        chapterTitle = item.topic,
                        section = item.section,
                        bookmarkType = item.type
                    )
                    navigateTo(LearningToWebviewAction(webViewRequestModel))
                }
            }
            BookMarksType.CUSTOM_TEST -> {
                if (TextUtils.isEmpty(item.id).not()) {
                    navigateTo(ActionMyBookmarkFragmentToTestHome(TestOfferingType.CUSTOM))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Nothing is requested when programsList is null. Otherwise the request carries the current
     * pageNo as its offset and a pageSize of 10.
     */
    private fun loadBookmarks(topicId: String) {
        args.programsList?.let {
            bookmarkViewModel.requestSource.value = GetBookmarkRequest(
                topicId,
                args.type.bookmarkType,
                args.type.section,
                it.toList(),
                bookmarkViewModel.pageNo,
                bookmarkViewModel.pageSize
            )
        }
    }

    /** A first page is loading / a further page is loading (the scroll listener waits). */
    var isLoading = false

    /** No page follows the last one loaded. */
    var isLastPage = false
    var isPageLoading = false

    val viewModel: BookMarkViewModel
        get() = bookmarkViewModel

    /** Asks for the page after [request] (the list's last request), appended by the observer. */
    fun renderBookmarks(request: GetBookmarkRequest?) {
        // If there is no earlier request, no page is asked for. Otherwise the earlier request is
        // reused with only its offset changed to the current pageNo.
        request ?: return
        bookmarkViewModel.itemsSource.value = request.copy(offset = bookmarkViewModel.pageNo)
    }

    private fun logD(message: () -> String) {
        android.util.Log.d("MyBookmarkFragment", message())
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        /** The web view's result key: an item changed there (its bookmark was removed). */
        const val EXTRA_ITEM_UPDATED = "web_view_update"
    }

}
