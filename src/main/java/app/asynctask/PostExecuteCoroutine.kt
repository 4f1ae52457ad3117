/*
 * Awaits the task's result, hands it to onPostExecute, then marks it FINISHED.
 */
package app.asynctask

import app.pdf.TaskStatus

/**
 *  onPostExecute
 * */
internal suspend fun BackgroundTask.postExecute() {
    val result = job!!.await()
    onPostExecute(result)
    log("$name doInBackground finished")
    status = TaskStatus.FINISHED
}
