package app.compose2

/**
 * The default of a composition value that has none: I gives null.
 */
class NullFactory : Function0<Any?> {
    override fun invoke(): Any? = null

    companion object {
        @JvmField
        val I = NullFactory()
    }
}
