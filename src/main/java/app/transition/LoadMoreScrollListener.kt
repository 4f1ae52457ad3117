/*
 * Starts the next-page load for one of several list screens when the user scrolls to the end of a
 * RecyclerView. The listener casts itself to PaginationScrollListener to get a host and a numeric
 * type, and the type picks the class the host is cast to. For each type, a guard first returns
 * while the host's own flags show a load in progress or the end reached. Once the last item is
 * visible, the branch sets one of those flags and starts the host's load, so later scroll events
 * return early until that flag is false again.
 */
package app.transition

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dissection.PaginationScrollListener
import com.zentatra.medace.ui.dissection.BSDissectionListFragment
import com.zentatra.medace.ui.peltetix.basicscience.MyBookmarkFragment
import com.zentatra.medace.ui.peltetix.testprep.TPMyBookMarkFragment
import com.zentatra.medace.ui.session.SessionListFragment
import com.zentatra.medace.ui.test.summary.bs.ZenleVan
import com.zentatra.medace.ui.test.summary.tp.TPTestSummary
import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment
import com.zentatra.medace.ui.belrito.BelriToFragment
import com.zentatra.medace.ui.belrito.BelriToViewModel

abstract class LoadMoreScrollListener(val mLayoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        mLayoutManager.let {

            val visibleItemCount = it.childCount
            val totalNumberOfItems = it.itemCount
            val firstVisibleItemPosition = it.findFirstVisibleItemPosition()
            // Subclasses must also implement PaginationScrollListener; otherwise this cast throws
            // ClassCastException on the first scroll.
            val listener = this as PaginationScrollListener
            val host = listener.host
            val type = listener.type

            // Each type expects a specific host class: 0 BSDissectionListFragment, 1
            // MyBookmarkFragment, 2 TPMyBookMarkFragment, 3 SessionListFragment, 4 ZenleVan, 5
            // TPTestSummary, 6 TPDashBoardFragment, anything else BelriToFragment; a mismatched
            // host makes the cast throw.
            when (type) {
                2 -> {
                    if ((host as TPMyBookMarkFragment).isInitialLoad ||
                        host.isRefreshing
                    )
                        return
                }
                0 -> {
                    if ((host as BSDissectionListFragment).pendingLoad || host.endReached
                    )

                        return
                }

                1 -> {
                    if ((host as MyBookmarkFragment).isLoading || host.isPageLoading
                    ) return
                }

                3 -> if ((host as SessionListFragment).isRequestPending || host.isFirstLoad) return
                4 -> {
                    if ((host as ZenleVan).isViewCreated || host.isLoading)
                        return
                }
                5 -> {
                    if ((host as TPTestSummary).isViewCreated ||
                        host.isLoading
                    )
                        return
                }
                6 -> {
                    // Unlike the other types, the end-of-data flag is read from the host's view
                    // model rather than from the fragment.
                    if ((host as TPDashBoardFragment).isInitialLoad || host.belriToViewModel.endReached) return

                }
                else -> {
                    if ((host as BelriToFragment).isLoading || host.endReached) return


                }
            }
            // Load more if we have reach the end to the recyclerView
            if (visibleItemCount + firstVisibleItemPosition >= totalNumberOfItems && firstVisibleItemPosition >= 0

            ) {


                // Reached when, for example, 5 children are visible from position 15 in a list of
                // 20 items (5 + 15 >= 20); an empty list reports position -1
                // (RecyclerView.NO_POSITION), so nothing loads.
                when (type) {
                    0 -> {
                        host as BSDissectionListFragment
                        // Set before the request so the guard above blocks repeat loads while this
                        // one is pending.
                        host.pendingLoad = true
                        host.loadDissections()
                    }
                    6 -> {
                        host as TPDashBoardFragment

                        // Marks the dashboard busy with the same flag the guard checks, then loads
                        // from the view model's current page, passing 20 and true.
                        host.isInitialLoad = true
                        BelriToViewModel.loadUpdates(host.belriToViewModel, host.belriToViewModel.page, 20, true)
                    }
                    1 -> {
                        host as MyBookmarkFragment
                        if (!host.isLoading) {

                            host.isPageLoading = true; //set flag to ensure that this block will not be called multiple times while waiting for results
                            host.renderBookmarks(host.viewModel.currentBookmarks())
                        }
                    }

                    2 -> {
                        //set flag to ensure that this block will not be called multiple times while waiting for results
                        host as TPMyBookMarkFragment
                        if (!host.isInitialLoad) {
                            host.isRefreshing = true
                            host.refreshBookmarks()
                        }

                    }
                    3 -> {
                        // Types 3 to 5 log each triggered load under the "Scroll" tag.
                        Log.d("Scroll", "called")
                        host as SessionListFragment
                        if (!host.isFirstLoad) {
                            host.isRequestPending = true;
                            host.fetchSessions()
                        }
                    }
                    4 -> {
                        Log.d("Scroll", "called")
                        host as ZenleVan
                        if (!host.isLoading) {
                            // isViewCreated is the flag this branch sets and the guard checks, so
                            // it blocks further loads while the summary loads.
                            host.isViewCreated = true
                            ZenleVan.loadSummary(host)
                        }
                    }
                    5 -> {
                        Log.d("Scroll", "called")
                        host as TPTestSummary
                        if (!host.isLoading) {
                            host.isViewCreated = true
                            host.loadSummaryList(host.summaryViewModel.testId)
                        }
                    }
                    else -> {
                        host as BelriToFragment
                        // Sets the flag the guard checks before asking the view model for the next
                        // page.
                        host.isLoading = true
                        host.viewModel.loadNextPage()
                    }

                }
            }
        }
    }
}
