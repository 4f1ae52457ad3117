package transport

import reports.Report
import tasks.TaskCompletionSource
import java.util.concurrent.atomic.AtomicInteger

/**
 * Sends queued crash reports through [transport], spacing retries: the delay before the next try is
 * 60000 / ratePerMinute ms times backoffBase to the power of attemptCount(), capped at one hour
 * (see BackgroundTask kind 22).
 */
class TransportWorker(
    @JvmField val ratePerMinute: Double,
    @JvmField val backoffBase: Double,
    /** Delivers one report when it is a (Report) -> Unit; anything else drops the reports. */
    @JvmField val transport: Any? = null,
) {
    /** Reports waiting in the queue; count is an AtomicInteger. */
    class QueueState {
        @JvmField
        val count: Any = AtomicInteger(0)
    }

    @JvmField
    val queueState = QueueState()

    private val attempts = AtomicInteger(0)

    /** Sends attempted since the last successful one. */
    fun attemptCount(): Int = attempts.get()

    /**
     * Hands the report to the transport. Success resets the attempt count and completes with the
     * report; a failure counts an attempt and completes with the exception.
     */
    fun sendReport(report: Report, completion: TaskCompletionSource) {
        try {
            @Suppress("UNCHECKED_CAST")
            (transport as? (Report) -> Unit)?.invoke(report)
            attempts.set(0)
            completion.setResult(report)
        } catch (e: Exception) {
            attempts.incrementAndGet()
            completion.setException(e)
        }
    }
}
