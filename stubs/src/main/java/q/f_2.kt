// Stand-in for an R8-renamed helper used only by app/render/TaskDispatcher.kt: d gives an enum
// value's position (the "when" over Coil's scale and EXIF policy).
package q

object f_2 {
    @JvmStatic
    fun d(value: Enum<*>): Int = value.ordinal
}
