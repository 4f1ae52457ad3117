// Stand-in for an R8-renamed Kotlin math helper used only by app/render/TaskDispatcher.kt:
// C rounds a Double and D a Float to the nearest Int.
package hb

import kotlin.math.roundToInt

object g_2 {
    @JvmStatic
    fun C(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun D(value: Float): Int = value.roundToInt()
}
