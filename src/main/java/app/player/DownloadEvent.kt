package app.player

/**
 * Outcome of an offline catalog request (download, delete, lookup) as the player callbacks report
 * it.
 */
enum class DownloadEvent {
    SUCCESS,
    FAILED,
    DELETED,
}
