package store

/**
 * Turns stored text back into a value.
 */
fun interface ValueDecoder {
    fun decode(text: String): Any?
}
