/*
 * Adds callback-style listening to a window info tracker: addListener starts a coroutine per
 * consumer on the given executor that feeds it layout updates, and removeListener cancels it. A
 * lock guards the shared consumer-to-job map across threads.
 */
package window.tracking

import android.app.Activity
import androidx.core.util.Consumer
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class WindowLayoutTracker(

    private val windowInfoTracker: WindowInfoTracker

): WindowInfoTracker {

    private val lock = ReentrantLock()

    private val consumerJobs = mutableMapOf<Consumer<WindowLayoutInfo>, Job?>()

    override fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo> {

        return windowInfoTracker.windowLayoutInfo(activity)
    }

    fun addListener(activity: Activity, executor: Executor, consumer: Consumer<WindowLayoutInfo>) {

        // The flow is built before locking; for a consumer that is already registered it goes
        // unused, so the newly passed activity is not tracked.
        val flow = windowInfoTracker.windowLayoutInfo(activity)

        lock.withLock {

            val job = consumerJobs[consumer]

            // A consumer that is already registered keeps its running collector.
            if(job == null) {

                // Each job gets its own scope with no parent, so only removeListener cancels it.
                consumerJobs[consumer] = CoroutineScope(executor.asCoroutineDispatcher()).launch {

                    LayoutInfoCollector(flow, consumer).collect()
                }
            }
        }
    }

    fun removeListener(consumer: Consumer<WindowLayoutInfo>) {

        lock.withLock {

            val job = consumerJobs[consumer]

            // For an unregistered consumer the job is null, so the call changes nothing.
            job?.cancel()

            consumerJobs.remove(consumer)
        }
    }
}
