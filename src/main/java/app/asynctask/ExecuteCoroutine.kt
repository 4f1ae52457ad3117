/*
 * Drives a background task through its lifecycle: onPreExecute is launched on the main thread and
 * stored as preExecuteJob, and the caller suspends until it finishes.
 */
package app.asynctask

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  execute
 * */
internal suspend fun BackgroundTask.executeTask(scope: CoroutineScope, dispatcher: CoroutineDispatcher, params: Array<out Any>?) {
    /**
     *  onPreExecute
     * */
    val preJob = scope.launch(Dispatchers.Main) {
        PreExecuteCoroutine(this@executeTask, dispatcher, params, null).invoke(this, null)
    }
    preExecuteJob = preJob
    // wait for onPreExecute to finish
    preJob.join()
    // A task flagged debug, as a cancelled render task is, skips onPostExecute.
    if (!debug) {
        /**
         *  onPostExecute
         * */
        withContext(Dispatchers.Main) {
            postExecute()
        }
    }
}
