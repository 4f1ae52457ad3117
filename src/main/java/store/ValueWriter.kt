package store

/**
 * Writes values to a store.
 */
fun interface ValueWriter {
    fun write(key: String, value: Any?)
}
