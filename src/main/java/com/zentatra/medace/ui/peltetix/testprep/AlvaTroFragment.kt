/*
 * Builds the TP library list from two loads, both started on every resume: bookmark counts per
 * kind, and the number of TP downloads. Each load stores its result in a field (bookmarkRows,
 * downloadCount). showRows rebuilds the whole list from both, so whichever result arrives last
 * still shows the newest of each. The downloads row always closes the list.
 */
package com.zentatra.medace.ui.peltetix.testprep

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import api.OnceValue
import app.alvatro.bindings.AlvaTroFragmentDirections
import app.alvatro.bindings.LibraryRow
import app.alvatro.bindings.LibraryRowHolder
import app.binding.FragmentAlvaTroBinding
import app.learn.HiltLearnFragment
import app.listener.IndexedObjectListener
import app.nav.ProductType
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.bookmark.BookmarkCountResponse
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import data.resource.Resource
import data.resource.ResultStatus
import filters.ViewUtils
import filters.hide
import filters.show

/**
 * The TP library tab: one card per kind of bookmark with its count (a tap lists the subjects
 * holding that kind), then the TP downloads.
 */
class AlvaTroFragment : HiltLearnFragment<FragmentAlvaTroBinding>(), IndexedObjectListener {

    val alvaTroViewModel: AlvaTroViewModel by viewModels()
    private var libraryAdapter: ItemListAdapter? = null

    /** Bookmark kinds with their counts, as last loaded. */
    private var bookmarkRows: List<LibraryRow> = emptyList()
    /**
     * Stays 0 until the first count arrives, so the downloads row can briefly show 0.
     */
    private var downloadCount = 0

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAlvaTroBinding =
        FragmentAlvaTroBinding::inflate

    override fun getViewModel(): BaseViewModel = alvaTroViewModel

    override fun initViews() {
        libraryAdapter = ItemListAdapter(this, LibraryRowHolder(LibraryRowHolder.inflate(LayoutInflater.from(requireContext()), null)))
        binding.rvLibrary.adapter = libraryAdapter

        alvaTroViewModel.bookmarkCounts.observe(this, Observer { onCounts(it) })
        // A count redraws the list only when the wrapped Resource carries non-null data.
        alvaTroViewModel.downloadCountState.observe(this, Observer { once ->
            once?.take()?.data?.let { count ->
                downloadCount = count
                showRows()
            }
        })
        trackEvent("tp_my_library_opened", hashMapOf())
    }

    override fun onFragmentResumed() {
        // Requests the counts again on every resume, so they reflect bookmarks changed on screens
        // opened from here.
        alvaTroViewModel.loadBookmarkCounts()
        // Downloaded videos are counted again each time, so a finished or deleted download shows.
        OfflineSupportVideos(lifecycle, requireContext()).fetchAllDownloads { downloads ->
            alvaTroViewModel.updateDownloads(downloads, ProductType.TP.name)
        }
    }

    private fun onCounts(value: Any?) {
        // The value may come wrapped in OnceValue or bare; anything that is not a Resource is
        // dropped.
        val resource = (if (value is OnceValue<*>) value.take() else value) as? Resource<*> ?: return
        when (resource.status) {
            ResultStatus.LOADING -> binding.progressBar.show()
            ResultStatus.SUCCESS -> {
                binding.progressBar.hide()
                // Non-list data yields no rows, and other element types are skipped. For example,
                // type "PYQ_NOTE" with total 3 becomes a row titled "Pyq note", count 3, key
                // "PYQ_NOTE".
                bookmarkRows = (resource.data as? List<*>).orEmpty()
                    .filterIsInstance<BookmarkCountResponse>()
                    .map { LibraryRow(kindTitle(it.type), it.total, it.type) }
                showRows()
            }
            else -> {
                // Any status other than LOADING and SUCCESS is shown as an error, with a generic
                // text when the message is null.
                binding.progressBar.hide()
                showError(null, resource.message ?: getString(R.string.learn_something_went_wrong))
            }
        }
    }

    private fun showRows() {
        val downloads = LibraryRow(getString(R.string.learn_downloads), downloadCount, LibraryRow.DOWNLOADS, true)
        libraryAdapter?.submitList(bookmarkRows + downloads)
        // The empty text depends on the bookmark rows alone, so it shows while the downloads row
        // is still listed.
        if (bookmarkRows.isEmpty()) binding.tvEmpty.show() else binding.tvEmpty.hide()
    }

    /** "PYQ_NOTE" is shown as "Pyq note". */
    private fun kindTitle(type: String): String =
        type.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }

    override fun onItemClick(position: Int, item: Any?) {
        val row = item as? LibraryRow ?: return
        if (row.isDownloads) {
            trackEvent("tp_my_library_downloads_tapped", hashMapOf())
            ViewUtils.navigate(this, AlvaTroFragmentDirections.actionAlvaTroFragmentToVideoDownloadsFragment(ProductType.TP.name))
        } else {
            // row.key, the bookmark type, goes to analytics and, as a one-element array, to the
            // subject list, with the shown title as its heading.
            trackEvent("tp_my_library_bookmarks_tapped", hashMapOf("bookmarked_asset_type" to row.key))
            ViewUtils.navigate(
                this,
                AlvaTroFragmentDirections.actionAlvaTroFragmentToTpSubjectLandingFragment(row.title, arrayOf(row.key))
            )
        }
    }
}
