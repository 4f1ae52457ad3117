package size

import dimension.Dimension

/**
 * A dimension of [px] pixels (positive).
 */
data class Pixels(@JvmField val px: Int) : Dimension {
    init {
        require(px > 0) { "px must be > 0." }
    }

    override fun toString(): String = px.toString()
}
