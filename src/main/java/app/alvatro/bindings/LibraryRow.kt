package app.alvatro.bindings

/**
 * One row of the TP library or of a subject list: what it shows ([title], [count]) and what a
 * tap opens ([key]: a bookmark kind, a course id, or DOWNLOADS).
 */
data class LibraryRow(
    val title: String,
    val count: Int,
    val key: String,
    val isDownloads: Boolean = false
) {
    companion object {
        const val DOWNLOADS = "DOWNLOADS"
    }
}
