package functions

/**
 * A callback with no arguments and no result.
 */
fun interface NoArgFunction {
    fun invoke()
}
