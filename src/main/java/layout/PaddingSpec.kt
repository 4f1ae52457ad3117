package layout

/** Padding on the four sides of a layout, in dp (start, top, end, bottom). */
class PaddingSpec(
    @JvmField val start: Float,
    @JvmField val top: Float,
    @JvmField val end: Float,
    @JvmField val bottom: Float,
)
