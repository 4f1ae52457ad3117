package task.dispatch

/**
 * Receives whether a deferred operation succeeded.
 */
fun interface Callback {
    fun onResult(success: Boolean)
}
