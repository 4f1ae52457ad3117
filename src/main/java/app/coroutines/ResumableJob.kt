package app.coroutines

/**
 * A running coroutine job, under the name the subscription selectors use.
 */
typealias ResumableJob = kotlinx.coroutines.Job
