package app.ui.focus

/**
 * The restore step of the default saver: the saved value is the value.
 */
object DefaultRestore {
    @JvmField
    val w: Function1<Any?, Any?> = { value -> value }
}
