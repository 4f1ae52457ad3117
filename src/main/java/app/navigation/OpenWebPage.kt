/*
 * Describes a web page to open as an OpenDestination, with its url, position, type, title,
 * bookmark and optional block.
 */
package app.navigation

data class OpenWebPage(
    val url: String,
    val position: Int,
    val type: Int,
    val screenTitle: String,
    val bookmarkId: String,
    val blockId: String?
) : OpenDestination() {
    /**
     * Declared in the body, so it is left out of the generated equals and copy; it is always null
     * here and adds 0 to hashCode.
     */
    val courseId: String? = null

    // Hashes and prints the fields in the order url, screenTitle, bookmarkId, position, type, blockId, courseId.
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + screenTitle.hashCode()
        result = 31 * result + bookmarkId.hashCode()
        result = 31 * result + position
        result = 31 * result + type
        result = 31 * result + (blockId?.hashCode() ?: 0)
        result = 31 * result + (courseId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "OpenWebPage(url=$url, screenTitle=$screenTitle, bookmarkId=$bookmarkId, position=$position, " +
            "type=$type, blockId=$blockId, courseId=$courseId)"
}
