package size

import dimension.Dimension

/**
 * Represents a display size.
 *
 * @property width The width dimension.
 * @property height The height dimension.
 */
data class Size2(
    val width: Dimension,
    val height: Dimension
) {

    /**
     * Prints as Size(...) rather than the data class default Size2(...).
     */
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {

        /** Represents a size where the image should be loaded at it's original dimensions. */
        val ORIGINAL = Size2(
            width = Dimensions.Original,
            height = Dimensions.Original
        )
    }
}
