package app.fenleto

import deferred.DeferredValue

/**
 * Values that arrive before the set is resolved wait in [pending]; resolve() computes them into
 * [resolved], after which new values are added there directly (TaskDispatcher kind 0). Callers lock
 * the queue itself.
 */
class ResultQueue {
    @JvmField
    val pending: MutableSet<DeferredValue> = LinkedHashSet()

    @JvmField
    var resolved: MutableSet<Any?>? = null

    @Synchronized
    fun resolve(): Set<Any?> {
        val current = resolved
        if (current != null) return current
        val values = LinkedHashSet<Any?>()
        for (item in pending) {
            values.add(item.get())
        }
        pending.clear()
        resolved = values
        return values
    }
}
