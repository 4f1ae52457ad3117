package us.zoom.proguard

import com.belrozo.videobox.repository.other.Status

/**
 * Stands in for the meeting SDK's ListState (us.zoom.proguard, not served): the rows of a loaded
 * list with its state, and the error message when loading failed. data is the same rows.
 */
class ListState private constructor(
    val status: Status,
    val items: List<FileListAdapter.ListItems.Item>?,
    val message: String?,
) {
    val data: List<FileListAdapter.ListItems.Item>?
        get() = items

    companion object {
        @JvmStatic
        fun success(items: List<FileListAdapter.ListItems.Item>): ListState = ListState(Status.SUCCESS, items, null)

        @JvmStatic
        fun error(message: String, items: List<FileListAdapter.ListItems.Item>?): ListState = ListState(Status.ERROR, items, message)

        @JvmStatic
        fun loading(items: List<FileListAdapter.ListItems.Item>?): ListState = ListState(Status.LOADING, items, null)
    }
}
