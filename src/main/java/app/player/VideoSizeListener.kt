/*
 * Passes a size to one callback from two sources: the Brightcove size estimate, or in h the value
 * of task.b() when task.h() is true and that value is a Number, else 0L.
 */
package app.player

import c0.a0_2
import com.brightcove.player.offline.MediaDownloadable
import tasks.TaskCompletionListener

class VideoSizeListener(private val callback: (Number) -> Unit) : MediaDownloadable.OnVideoSizeCallback, TaskCompletionListener {
    override fun onVideoSizeEstimated(size: Long) {
        callback(size)
    }

    override fun h(task: a0_2) {
        // A failed task reports a size of 0.
        callback(if (task.h()) (task.b() as? Number ?: 0L) else 0L)
    }

}
