/*
 * Suspends until the task's job completes; job must be set.
 */
package app.asynctask

suspend fun BackgroundTask.awaitJob() {
    this.job!!.await()
}
