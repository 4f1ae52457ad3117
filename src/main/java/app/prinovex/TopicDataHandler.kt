/*
 * Runs one of several callbacks, chosen by type, on two captured values. Type 0 treats target as
 * the view model and argument as a subject id, and loads progress for a list of videos. Type 1
 * shows a millisecond timestamp in a date binding and stores the same value in a LongRef. All
 * other types treat the input as a Throwable and perform a cleanup: type 2 removes a Runnable from
 * a handler, and the remaining types release the argument from a TaskQueue.
 */
package app.prinovex

import androidx.lifecycle.viewModelScope
import api.Event
import com.brightcove.player.model.Video
import com.zentatra.medace.ui.prinovex.PrinoVexDetailsViewModel
import databinding.DateBinding
import api2.DateTimeUtils
import handler.HandlerHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import locks.TaskQueue
import resource.ResourceData
import resource.Status

// [type] picks what this instance does with its two captured values.
class TopicDataHandler(
    val type: Int,
    val target: Any?,
    val argument: Any?
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (type) {
            0 -> {
                // A null list and an empty list are handled the same way.
                val videos = o as List<Video>?
                if (videos == null || videos.isEmpty()) {
                    // No videos, so report an empty successful result without a request
                    (target as PrinoVexDetailsViewModel).resultLiveData.value =
                        Event(ResourceData(Status.SUCCESS, ArrayList<Any?>(), 200))
                } else {
                    val viewModel = target as PrinoVexDetailsViewModel
                    val subjectId = argument as String?
                    val videoIds = videos!!.map { it.id }
                    // Launching in viewModelScope ties the progress load to the view model's
                    // lifetime.
                    viewModel.viewModelScope.launch {
                        viewModel.loadVideoProgress(videoIds, subjectId)
                    }
                }
            }
            1 -> {
                // Any Number is accepted and widened to Long; for example, an Int 0 becomes 0L.
                val millis = (o as Number).toLong()
                // The date is shown as day/month/four-digit year, while the raw millis go into the
                // LongRef, so the caller keeps the exact value behind the text.
                val date = DateTimeUtils.formatDate(1, millis, "dd/MM/yyyy")
                (target as DateBinding).tvDate.text = date
                (argument as Ref.LongRef).element = millis
            }
            else -> invoke(o as Throwable?)
        }
        return Unit
    }

    /**
     * The Throwable itself is never read, so null works just as well; only type decides which
     * cleanup runs.
     */
    fun invoke(e: Throwable?) {
        when (type) {
            // removeCallbacks drops only the pending posts of this exact Runnable instance.
            2 -> (target as HandlerHolder).handler.removeCallbacks(argument as Runnable)
            else -> (target as TaskQueue).release(argument)
        }
    }
}
