/*
 * Places a child inside a larger space by bias: on each axis -1 puts it at the start, 0 at the
 * center and 1 at the end, with values in between interpolating, and the horizontal bias is
 * mirrored for right-to-left layouts.
 */
package ui.modifier

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class BiasAlignment(
    private val horizontalBias: Float,
    private val verticalBias: Float
) : Alignment {

    override fun align(
        size: IntSize,
        space: IntSize,
        layoutDirection: LayoutDirection
    ): IntOffset {

        // This is half the leftover space: a child 40 high in a space 100 high gives 30.
        val height = (space.height - size.height).div(2f)
        val width = (space.width - size.width).div(2f)

        // The horizontal bias is mirrored for right-to-left layouts.
        val centerX = width * (1 + if(layoutDirection == LayoutDirection.Ltr) horizontalBias else horizontalBias.times(-1))
        // With that 30 and a vertical bias of 0.5, the offset is 30 × 1.5 = 45; bias 1 gives 60,
        // the bottom edge.
        val centerY = height * (1 + verticalBias)

        return IntOffset(x = centerX.roundToInt(), y = centerY.roundToInt())
    }

    override fun equals(other: Any?): Boolean {

        when {

            this === other -> return true

            other !is BiasAlignment -> return false

            // compareTo rather than == makes NaN equal to NaN and -0.0 differ from 0.0, in line
            // with Float.hashCode.
            horizontalBias.compareTo(other.horizontalBias) != 0 -> return false

            verticalBias.compareTo(other.verticalBias) != 0 -> return false

            else -> return true
        }
    }

    override fun hashCode(): Int {

        return 31 * horizontalBias.hashCode() + verticalBias.hashCode()
    }

    override fun toString(): String = "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"
}
