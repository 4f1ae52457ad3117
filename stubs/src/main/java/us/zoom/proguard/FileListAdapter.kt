package us.zoom.proguard

/**
 * Stands in for the meeting SDK's FileListAdapter (us.zoom.proguard, not served): here only its list
 * entry type. Item types: 0 section header, 1 file or folder, 2 loading footer, 3 retention hint.
 */
class FileListAdapter private constructor() {
    class ListItems private constructor() {
        class Item(
            val type: Int,
            val header: String?,
            val fileItem: FileItem?,
            val loading: Boolean,
        )
    }
}
