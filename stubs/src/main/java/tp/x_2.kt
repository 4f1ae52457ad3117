package tp

/**
 * Stands in for a merged library static: g0(size) = Coil's Size.isOriginal on shellb's decode-size
 * stand-in (app/render/TaskDispatcher.kt).
 */
object x_2 {

    @JvmStatic
    fun g0(size: s4.DecodeSize): Boolean = size.isOriginal
}
