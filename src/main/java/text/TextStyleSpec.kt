package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * A text style as lowered compose code builds it: packed colour and text units (Long), weight,
 * family and decoration, and the bit mask of the arguments left at their defaults (bit 0 colour,
 * 1 font size, 2 weight, 5 family, 7 letter spacing, 12 decoration, 16 line height).
 * [toTextStyle] gives the compose TextStyle.
 */
class TextStyleSpec(
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: Any?,
    @JvmField val fontFamily: Any?,
    @JvmField val letterSpacing: Long,
    @JvmField val textDecoration: Any?,
    @JvmField val lineHeight: Long,
    @JvmField val defaults: Int,
) {
    private fun isDefault(bit: Int) = defaults and (1 shl bit) != 0

    fun toTextStyle(): TextStyle = TextStyle(
        color = if (isDefault(0)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (isDefault(1)) TextUnit.Unspecified else unpack(fontSize),
        fontWeight = if (isDefault(2)) null else fontWeight as FontWeight?,
        fontFamily = if (isDefault(5)) null else fontFamily as FontFamily?,
        letterSpacing = if (isDefault(7)) TextUnit.Unspecified else unpack(letterSpacing),
        textDecoration = if (isDefault(12)) null else textDecoration as TextDecoration?,
        lineHeight = if (isDefault(16)) TextUnit.Unspecified else unpack(lineHeight),
    )

    companion object {
        /** A packed text unit: the value's float bits in the low 32 bits, the unit type above (1 sp, 2 em). */
        @JvmStatic
        fun unpack(packed: Long): TextUnit {
            val value = Float.fromBits(packed.toInt())
            return when (packed ushr 32) {
                1L -> TextUnit(value, TextUnitType.Sp)
                2L -> TextUnit(value, TextUnitType.Em)
                else -> TextUnit.Unspecified
            }
        }
    }
}
