/*
 * One-axis form of bias alignment: computes a child's horizontal offset from a bias where -1 is
 * start, 0 center and 1 end, mirrored in right-to-left layouts.
 */
package ui.modifier

import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class HorizontalBias(
    private val bias: Float
) : HorizontalAlignment {

    override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {

        // Space 100 and size 20 give 40; bias 0.5 then yields 40 × 1.5 = 60 in Ltr and 40 × 0.5 =
        // 20 in Rtl.
        val availableSpace = (space - size).div(2f)

        // The bias is mirrored for right-to-left layouts.
        val centerOffset = availableSpace.times(1 + if(layoutDirection == LayoutDirection.Ltr) bias else bias * -1)

        return centerOffset.roundToInt()
    }

    override fun equals(other: Any?): Boolean {

        when {

            this === other -> return true

            other !is HorizontalBias -> return false

            bias.compareTo(other.bias) == 0 -> return true

            else -> return false
        }
    }

    override fun hashCode(): Int = bias.hashCode()

    override fun toString(): String = "Horizontal(bias=$bias)"
}
