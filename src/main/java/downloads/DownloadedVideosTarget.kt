package downloads

import com.brightcove.player.model.Video

/** Receives the completely downloaded videos of the offline catalogue (empty on failure). */
typealias DownloadedVideosTarget = (List<Video>) -> Unit
