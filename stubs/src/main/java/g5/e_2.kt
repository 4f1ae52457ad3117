// Stand-in for an R8-renamed Coil helper used only by app/render/TaskDispatcher.kt: e gives a
// target dimension in pixels; an undefined one is the smallest value when filling and the largest
// when fitting.
package g5

import s4.e_2 as BitmapDecoder

object e_2 {
    @JvmStatic
    fun e(dimension: Int?, scale: BitmapDecoder.Scale): Int =
        dimension ?: if (scale == BitmapDecoder.Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE
}
