package size

/** A [SizeResolver] that always returns the same size. */
data class FixedSizeResolver(private val size: Size2 = Size2.ORIGINAL) : SizeResolver {

    /**
     * Returns the constructor value unchanged. The default is Size2.ORIGINAL on both axes.
     */
    override suspend fun size() = size
}
