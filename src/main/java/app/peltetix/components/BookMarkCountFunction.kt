/*
 * Turns a trigger value into LiveData of a bookmark count call. Mode 0 fetches the overall count
 * and ignores its input; any other mode fetches a count list for a BookMarkCountListRequest. Both
 * paths map each emission through BookmarkResultMappers.
 */
package app.peltetix.components

import app.bookmark.BookmarkResultMappers
import network.FlowBuilder
import com.zentatra.medace.api.peltetix.basicscience.BookMarkCountListRequest
import com.zentatra.medace.ui.peltetix.basicscience.PelteTixViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map

class BookMarkCountFunction(
    val viewModel: PelteTixViewModel,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                // The trigger value itself is not used.
                val bookmarkService = viewModel.bookmarkService
                // Headers are read once per invoke, before the flow is built, so later collections
                // of the returned LiveData reuse them.
                val headers = bookmarkService.apiUtils.headers()
                val dataSource = bookmarkService.dataSource
                return FlowBuilder.build { dataSource.fetchBookmarkCount(headers) }.map { BookmarkResultMappers.COUNT(it) }.asLiveData()
            }
            else -> {
                // A null input or one of another type makes this cast throw.
                val request = input as BookMarkCountListRequest
                val bookmarkService = viewModel.bookmarkService
                val headers = bookmarkService.apiUtils.headers()
                val dataSource = bookmarkService.dataSource
                return FlowBuilder.build { dataSource.fetchBookmarkCountList(headers, request) }.map { BookmarkResultMappers.COUNT_LIST(it) }.asLiveData()
            }
        }
    }
}
