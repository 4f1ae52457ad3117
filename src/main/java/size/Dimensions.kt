package size

import dimension.Dimension

/**
 * The dimension values that are not pixel counts.
 */
object Dimensions {
    /** The image's original size in this dimension. */
    object Original : Dimension {
        override fun toString(): String = "Dimension.Original"
    }
}
