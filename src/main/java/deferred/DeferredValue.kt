package deferred

/** A value computed when it is first asked for. */
fun interface DeferredValue {
    fun get(): Any?
}
