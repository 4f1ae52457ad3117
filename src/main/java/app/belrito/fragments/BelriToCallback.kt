/*
 * Handles results of the fragment's requests, choosing the path by act. With 0 it copies the
 * returned bmkId onto the matching post, and with 1 it logs a bookmark-removed event. Codes 2 to 4
 * take list results. Any other code treats the data as a page of posts: the page is appended to
 * viewModel.posts, author fields are filled from usersById, the whole list is published, and the
 * paging state kept on the fragment (offset, isLoading, isLastPage) is moved forward.
 */
package app.belrito.fragments

import api.ErrorHandlingCallback
import api.OnceValue
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.bookmark.CreateBookmarkResponse
import com.zentatra.medace.api.belrito.Post
import com.zentatra.medace.api.belrito.BelriToResponse
import com.zentatra.medace.ui.belrito.BelriToFragment
import data.resource.Resource
import data.resource.ResultStatus
import filters.gone
import filters.visible

// act selects which request this callback handles
class BelriToCallback(val fragment: BelriToFragment, val act: Int) : ErrorHandlingCallback<Any>(null, fragment) {
    override fun onError(
        e: ServerError?,
        data: Any?,
        code: Int?,
        throwable: Throwable?
    ) {
        when (act){
            0 ->{
                super.onError(e, data as CreateBookmarkResponse?, code, throwable)
                fragment.showError(e, throwable?.message)
            }
            1 -> {
                super.onError(e, data, code, throwable)
                fragment.showError(e, throwable?.message)
            }
            // Codes 2 to 4 share one cast to List; what each code does differently is decided in
            // onListComplete and onListSuccess.
            2, 3, 4 -> onListComplete(e, data as List<Any>?, code, throwable)
            else -> {
                super.onError(e, data as BelriToResponse?, code, throwable)
                fragment.showError(e, throwable?.message)
            }
        }
    }

    override fun onSuccess(data: Any?) {
        when (act){
            0 ->{
                val mData = data as CreateBookmarkResponse?
                super.onSuccess(mData)
                fragment.recentUpdatesAdapter.run {
                    // Posts are matched by id, and only the first match gets the bmkId; if no post
                    // matches, nothing changes.
                    items.filter {
                        (it as Post).id == mData?.id
                    }.let {
                        if (it.isNotEmpty())
                            (it[0] as Post).bmkId = mData?.bmkId
                    }
                }
            }
            1 -> {
                super.onSuccess(data)
                if (fragment.args.isFromBookmark) {
                    val bundle = HashMap<String, String>()
                    // A cameFrom of "FC" reports faculty_connect, and any other value reports
                    // recent_updates.
                    bundle["bookmarked_asset_type"] = if (fragment.args.cameFrom == "FC") "faculty_connect" else "recent_updates"
                    fragment.trackEvent("tp_mc_asset_bookmarked_removed", bundle)
                }
            }
            2, 3, 4 -> onListSuccess(data as List<Any>?)
            else -> {
                val mData  = data as BelriToResponse?
                super.onSuccess(mData)
                fragment.binding.run {
                    // The empty view appears and the cached posts are cleared only for an empty
                    // first page (offset 0); an empty later page falls through and keeps the posts
                    // already shown.
                    if (fragment.offset == 0 && mData?.posts?.isEmpty() == true) {
                        tvNoPost.root.visible()
                        (tvNoPost.tertiaryView as android.widget.TextView).text = if (fragment.args.cameFrom == "FC")
                            fragment.getString(R.string.no_faculty_found)
                        else
                            fragment.getString(R.string.no_recent_update_found)
                        rvRecentUpdates.gone()
                        fragment.viewModel.posts.clear()
                        return
                    }
                    tvNoPost.root.gone()
                    rvRecentUpdates.visible()
                    // Pages build up in viewModel.posts, and the loop below fills author fields on
                    // every post, not only the new ones; an author missing from usersById gets
                    // empty strings.
                    mData?.posts?.let { fragment.viewModel.posts.addAll(it) }
                    val model = fragment.viewModel
                    val posts = model.posts
                    // Fill in author name and picture from the known users
                    for (post in posts) {
                        val users = model.usersById
                        post.username = users[post.postBy]?.name ?: ""
                        post.facultyPath = users[post.postBy]?.icon ?: ""
                    }
                    model.postsLiveData.value = OnceValue(Resource(ResultStatus.SUCCESS, posts, 200))
                    fragment.isLoading = false
                    // If nextOffset is missing, isLastPage is set and offset keeps its old value;
                    // a response with nextOffset 20 sets offset to 20 for the next request.
                    fragment.offset = mData?.nextOffset ?: let {
                        fragment.isLastPage = true
                        return
                    }
                }
            }
        }
    }

    private fun onListComplete(
        e: ServerError?,
        data: List<Any>?,
        code: Int?,
        throwable: Throwable?
    ) {
        when (act) {
            2 -> {
                super.onError(e, data, code, throwable)
                fragment.showError(e, throwable?.message)
            }
            3 -> {
                super.onError(e, data, code, throwable)
                // Even when the list request fails, the next 20 posts are still requested from the
                // current offset, for the selected user and course filter.
                fragment.viewModel.getUpdates(fragment.viewModel.selectedUser.value?.userid, fragment.offset, 20, BelriToFragment.courseFilter(fragment), false, fragment.args.cameFrom, fragment.args.isFromBookmark)
            }
            else -> super.onError(e, data, code, throwable)
        }
    }

    private fun onListSuccess(data: List<Any>?) {
        when (act) {
            2 -> super.onSuccess(data)
            3 -> {
                super.onSuccess(data)
                // A null or empty list skips onListLoaded, but the updates request is still sent.
                if (!data.isNullOrEmpty()) fragment.viewModel.onListLoaded(data)
                fragment.viewModel.getUpdates(fragment.viewModel.selectedUser.value?.userid, fragment.offset, 20, BelriToFragment.courseFilter(fragment), false, fragment.args.cameFrom, fragment.args.isFromBookmark)
            }
            else -> {
                super.onSuccess(data)
                // Code 4 replaces the adapter's items with the returned list; null leaves them as
                // they are.
                data?.let { fragment.recentUpdatesAdapter.submitList(it) }
            }
        }
    }
}
