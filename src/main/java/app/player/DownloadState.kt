package app.player

/**
 * Download events of the offline catalog as OfflineDownloadListener reports them to
 * OfflineSupportVideos.callback. The name is what the server receives as a download status.
 */
enum class DownloadState {
    REQUESTED,
    STARTED,
    PROGRESS,
    PAUSED,
    COMPLETED,
    CANCELED,
    DELETED,
    FAILED,

    /** The device lacks space for the estimated size; the download is cancelled. */
    LOW_MEMORY,
}
