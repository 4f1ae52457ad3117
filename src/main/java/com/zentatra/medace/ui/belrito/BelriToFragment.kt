package com.zentatra.medace.ui.belrito

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import api.OnceValue
import app.belrito.fragments.ActionIxviNorToFilter
import app.belrito.fragments.ActionRecentUpdatesToFilter
import app.belrito.fragments.BelriToBindingInflater
import app.belrito.fragments.BelriToCallback
import app.belrito.fragments.BelriToFragmentArgs
import app.belrito.fragments.BelriToFragmentBase
import app.belrito.fragments.BelriToUserCallback
import app.binding.FragmentBelriToBinding
import app.dissection.PaginationScrollListener
import app.feed.Constants
import app.feed.RecentUpdatesAdapter
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.belrito.Post
import com.zentatra.medace.api.belrito.TpBookmarkRequest
import com.zentatra.medace.api.belrito.TpFeelingRequest
import com.zentatra.medace.data.room.entities.TpUser
import data.resource.Resource
import filters.ViewUtils
import api2.AppUtils

/**
 * The updates feed of one kind ("FC" faculty connect or "RU" recent updates, args.cameFrom):
 * pages of posts, 20 at a time, filtered by faculty (FC) or course (RU) through the filter
 * sheets; a post can be liked and bookmarked.
 */
class BelriToFragment : BelriToFragmentBase<FragmentBelriToBinding>(), MenuProvider {

    @get:JvmName("getBelriToViewModel")
    val viewModel: BelriToViewModel by viewModels()

    val args: BelriToFragmentArgs by navArgs()

    lateinit var recentUpdatesAdapter: RecentUpdatesAdapter

    /** The offset of the next page to ask for (kept in the view model for the scroll listener). */
    var offset: Int = 0
        set(value) {
            field = value
            viewModel.nextOffset = value
        }

    /** True while a page is being loaded. */
    var isLoading: Boolean = false

    /** True once the last page has been shown. */
    var isLastPage: Boolean = false

    val endReached: Boolean
        get() = isLastPage

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBelriToBinding =
        BelriToBindingInflater

    override fun getViewModel(): BaseViewModel = viewModel

    /** A like or bookmark tap on a post. */
    private val postListener: (Post, Int, Int) -> Unit = { post, position, action ->
        when (action) {
            Constants.FEELING_CHANGED -> {
                post.feeling = if (post.feeling == null || post.feeling == 0) 1 else 0
                viewModel.updateFeelings(listOf(TpFeelingRequest(post.id, post.feeling)))
            }
            Constants.BOOKMARK_CHANGED -> {
                val bookmarkId = post.bmkId
                if (bookmarkId == null) {
                    val product = viewModel.prefs.getString("PRODUCT_CHOOSEN", "TP") ?: "TP"
                    viewModel.bookmark(TpBookmarkRequest(post.id, "POST", AppUtils.productCodeFor(product)))
                } else {
                    viewModel.deleteBookmark(bookmarkId)
                    post.bmkId = null
                }
            }
        }
        recentUpdatesAdapter.notifyItemChanged(position)
    }

    override fun initViews() {
        recentUpdatesAdapter = RecentUpdatesAdapter(false, requireContext(), postListener)
        binding.rvRecentUpdates.adapter = recentUpdatesAdapter
        binding.rvRecentUpdates.addOnScrollListener(
            PaginationScrollListener(this, binding.rvRecentUpdates.layoutManager)
        )
        viewModel.posts.clear()
        offset = 0
        // The faculty come first: their answer (BelriToCallback act 3) starts the first page.
        viewModel.fetchUsers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(args.title, "")
        setToolbarBackButton(true)
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        viewModel.updatesLiveData.observe(viewLifecycleOwner, BelriToCallback(this, 5))
        viewModel.bookmarkLiveData.observe(viewLifecycleOwner, BelriToCallback(this, 0))
        viewModel.deleteLiveData.observe(viewLifecycleOwner, BelriToCallback(this, 1))
        viewModel.facultiesResult.observe(viewLifecycleOwner, BelriToCallback(this, 3))
        viewModel.postsLiveData.observe(viewLifecycleOwner, Observer { value ->
            @Suppress("UNCHECKED_CAST")
            val posts = ((value as? OnceValue<*>)?.take() as? Resource<*>)?.data as? List<Post>
            posts?.let { recentUpdatesAdapter.submitList(ArrayList(it)) }
        })
        // The filter sheets hand back the chosen faculty (FC) or course (RU).
        ViewUtils.observeNavigationResult(this, R.id.belriToFragment, "faculty_filter") { user ->
            (user as? TpUser)?.let { BelriToUserCallback(this, 0).invoke(it) }
        }
        ViewUtils.observeNavigationResult(this, R.id.belriToFragment, "recent_update_filter") { course ->
            course?.let { BelriToUserCallback(this, 1).invoke(it) }
        }
    }

    /** Loads the feed again from its first page with the current filters. */
    fun refreshUpdates() {
        viewModel.posts.clear()
        offset = 0
        isLastPage = false
        isLoading = true
        recentUpdatesAdapter.submitList(emptyList<Post>())
        viewModel.getUpdates(
            viewModel.selectedUser.value?.userid, 0, 20, courseFilter(this), false,
            args.cameFrom, args.isFromBookmark
        )
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.filter_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != R.id.menu_filter) return false
        if (args.cameFrom == "FC") {
            val faculty = viewModel.selectedUser.value
                ?: TpUser(userid = "", name = getString(R.string.all), course = "")
            findNavController().navigate(ActionIxviNorToFilter(faculty))
        } else {
            findNavController().navigate(ActionRecentUpdatesToFilter(viewModel.selectedCourse.value))
        }
        return true
    }

    companion object {
        /** The course the feed is filtered by, or null for all courses. */
        @JvmStatic
        fun courseFilter(fragment: BelriToFragment): String? =
            fragment.viewModel.selectedCourse.value?.courseId?.takeIf { it.isNotEmpty() }
    }
}
