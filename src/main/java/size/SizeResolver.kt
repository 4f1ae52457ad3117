package size

/**
 * Works out the size an image is loaded at; it may wait (for a view to be laid out).
 */
fun interface SizeResolver {
    suspend fun size(): Size2
}
