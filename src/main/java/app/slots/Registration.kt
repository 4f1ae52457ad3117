package app.slots

/**
 * A registration that can be undone: d() unregisters it.
 */
interface Registration {
    fun d()
}
