package arrange

/** Spreads children along the main axis: writes into [outPositions] where each of [sizes] starts in [totalSize]. */
fun interface ArrangeFunction {
    fun arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray)
}
