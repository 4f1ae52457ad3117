// Stand-in for an R8-renamed Coil internal used only by app/render/TaskDispatcher.kt: a is the
// paint transformed bitmaps are drawn with (filtered).
package s4

import android.graphics.Paint

object k_2 {
    @JvmField
    val a = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
}
