package locks

/**
 * Items waiting for their task to finish. release() drops one, whether the task ended normally or
 * failed.
 */
open class TaskQueue {
    private val pending = LinkedHashSet<Any?>()

    @Synchronized
    fun add(item: Any?) {
        pending.add(item)
    }

    @Synchronized
    fun release(item: Any?) {
        pending.remove(item)
    }

    @Synchronized
    fun isPending(item: Any?): Boolean = item in pending
}
