/*
 * Scroll listener that drives load-more paging for several list screens. Each constructor takes
 * one host fragment and its layout manager, stores the host with a type code for the screen it
 * serves, and hands the layout manager to LoadMoreScrollListener. Only the TP bookmark constructor
 * also records its fragment in shared companion state, which CURRENT_PAGE_NO reads to tell whether
 * the list is being replaced or appended to.
 */
package app.dissection

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.transition.LoadMoreScrollListener
import app.ui.base.BaseFragment
import java.lang.ref.WeakReference
import com.zentatra.medace.ui.dissection.BSDissectionListFragment
import com.zentatra.medace.ui.peltetix.basicscience.MyBookmarkFragment
import com.zentatra.medace.ui.peltetix.testprep.TPMyBookMarkFragment
import com.zentatra.medace.ui.session.SessionListFragment
import com.zentatra.medace.ui.test.summary.bs.ZenleVan
import com.zentatra.medace.ui.test.summary.tp.TPTestSummary
import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment
import com.zentatra.medace.ui.belrito.BelriToFragment

class PaginationScrollListener : LoadMoreScrollListener {

    /**
     * Codes 0 to 7 follow constructor order, one per host class: BSDissectionListFragment is 0 and
     * BelriToFragment is 7.
     */
    val type: Int
    /**
     * Host fragment for every constructor, stored as the common base type; type tells which
     * concrete screen it is.
     */
    val host: BaseFragment<*>
    /**
     * The layout manager must be a LinearLayoutManager. A null or any other kind throws
     * ClassCastException here, in every constructor.
     */
    constructor(fragment: BSDissectionListFragment, layoutManager: RecyclerView.LayoutManager?):super(mLayoutManager = layoutManager as LinearLayoutManager) {
        type = 0
        host = fragment
    }

    constructor(fragment: MyBookmarkFragment, layoutManager: RecyclerView.LayoutManager?):super(mLayoutManager = layoutManager as LinearLayoutManager) {
        type = 1
        host = fragment
    }

    constructor(fragment: TPMyBookMarkFragment, layoutManager: RecyclerView.LayoutManager?):super(mLayoutManager = layoutManager as LinearLayoutManager) {
        type = 2
        host = fragment
        // This is companion state, so all listeners share it, and the TP bookmark listener built
        // most recently decides CURRENT_PAGE_NO.
        tpBookmarkHost = WeakReference(fragment)
    }

    constructor(fragment: SessionListFragment, layoutManager: RecyclerView.LayoutManager?):super(mLayoutManager = layoutManager as LinearLayoutManager) {
        type = 3
        host = fragment
    }

    constructor(fragment: ZenleVan, layoutManager: RecyclerView.LayoutManager?):super(mLayoutManager = layoutManager as LinearLayoutManager) {
        type = 4
        host = fragment
    }

    constructor(fragment: TPTestSummary, layoutManager: RecyclerView.LayoutManager?):super(mLayoutManager = layoutManager as LinearLayoutManager) {
        type = 5
        host = fragment
    }

    constructor(fragment: TPDashBoardFragment, layoutManager: RecyclerView.LayoutManager?):super(mLayoutManager = layoutManager as LinearLayoutManager) {
        type = 6
        host = fragment
    }
    constructor(fragment: BelriToFragment, layoutManager: RecyclerView.LayoutManager?):super(mLayoutManager = layoutManager as LinearLayoutManager) {
        type = 7
        host = fragment
    }

    /**
     * The offset counts as 0, so CURRENT_PAGE_NO is 1, when the fragment has been collected, when
     * its request is null or when the request has no value. An offset of 20 gives 2.
     */
    companion object {
        /** The TP bookmark screen this listener pages, whose last request gives the page. */
        private var tpBookmarkHost: WeakReference<TPMyBookMarkFragment>? = null

        /**
         * Page of the TP bookmark list being loaded: 1 while the last request started at offset
         * 0 (the list is replaced), 2 for any later page (appended).
         */
        @JvmStatic
        val CURRENT_PAGE_NO: Int
            get() = if ((tpBookmarkHost?.get()?.viewModel?.bookmarkRequest?.value?.offset ?: 0) == 0) 1 else 2
    }
}
