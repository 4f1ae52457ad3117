// Stand-in for two compose-ui-graphics Android helpers merged under this name: l = Color.toArgb
// (a packed compose colour to an ARGB int) and n = BlendMode.toPorterDuffMode (the PorterDuff mode
// used below API 29).
package androidx.compose.ui.graphics

import android.graphics.PorterDuff

object a_2 {
    @JvmStatic
    fun l(color: Long): Int = Color(color.toULong()).toArgb()

    /** The PorterDuff mode for a compose blend mode value; modes PorterDuff lacks draw as SRC_OVER. */
    @JvmStatic
    fun n(blendMode: Int): PorterDuff.Mode = when (blendMode) {
        0 -> PorterDuff.Mode.CLEAR
        1 -> PorterDuff.Mode.SRC
        2 -> PorterDuff.Mode.DST
        3 -> PorterDuff.Mode.SRC_OVER
        4 -> PorterDuff.Mode.DST_OVER
        5 -> PorterDuff.Mode.SRC_IN
        6 -> PorterDuff.Mode.DST_IN
        7 -> PorterDuff.Mode.SRC_OUT
        8 -> PorterDuff.Mode.DST_OUT
        9 -> PorterDuff.Mode.SRC_ATOP
        10 -> PorterDuff.Mode.DST_ATOP
        11 -> PorterDuff.Mode.XOR
        12 -> PorterDuff.Mode.ADD
        13 -> PorterDuff.Mode.MULTIPLY
        14 -> PorterDuff.Mode.SCREEN
        15 -> PorterDuff.Mode.OVERLAY
        16 -> PorterDuff.Mode.DARKEN
        17 -> PorterDuff.Mode.LIGHTEN
        else -> PorterDuff.Mode.SRC_OVER
    }
}
