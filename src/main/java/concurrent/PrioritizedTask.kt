package concurrent

import android.os.StrictMode

/**
 * Thread settings for running a task: the process thread priority and, when set, the StrictMode
 * thread policy (TaskDispatcher kind 2 applies both before running the task).
 */
class PrioritizedTask(
    @JvmField val priority: Int,
    @JvmField val threadPolicy: StrictMode.ThreadPolicy? = null,
)
