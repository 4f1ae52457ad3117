package app.compose2

/**
 * The save step of the default saver: the value is saved as it is.
 */
object DefaultSave {
    @JvmField
    val y: Function2<Any?, Any?, Any?> = { _, value -> value }
}
