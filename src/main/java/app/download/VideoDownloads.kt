package app.download

import com.brightcove.player.network.DownloadStatus

/** The download states that count as a video downloaded or on its way. */
object VideoDownloads {
    @JvmField
    val items: List<Int> = listOf(
        DownloadStatus.STATUS_COMPLETE,
        DownloadStatus.STATUS_DOWNLOADING,
        DownloadStatus.STATUS_PENDING,
        DownloadStatus.STATUS_PAUSED,
    )
}
