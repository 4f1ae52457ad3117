package app.ui.focus

/**
 * The restore step of the default saver: the saved value is the value.
 */
object m0_2 {
    @JvmField
    val w: Function1<Any?, Any?> = { value -> value }
}
