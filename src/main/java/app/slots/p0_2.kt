package app.slots

/**
 * A registration that can be undone: d() unregisters it.
 */
interface p0_2 {
    fun d()
}
