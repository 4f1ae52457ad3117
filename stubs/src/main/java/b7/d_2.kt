package b7

/**
 * Stands in for merged compose runtime SlotTable helpers (used by shellb's
 * text/SqlStatementVisitor.kt, a copy of SlotWriter.moveGroup): m = locationOf (insertion point of
 * a location among the sorted anchors), l = isNode, n = nodeCount of the group at an index of the
 * 5-int group array.
 */
object d_2 {

    /**
     * Index of the anchor at location in the anchor list sorted by location, or the index where
     * such an anchor would be inserted. A negative anchor location counts back from effectiveSize.
     */
    @JvmStatic
    fun m(anchors: ArrayList<f0.c_2>, location: Int, effectiveSize: Int): Int {
        var low = 0
        var high = anchors.size - 1
        while (low <= high) {
            val mid = (low + high).ushr(1)
            val anchorLocation = anchors[mid].a
            val midVal = if (anchorLocation < 0) effectiveSize + anchorLocation else anchorLocation
            when {
                midVal < location -> low = mid + 1
                midVal > location -> high = mid - 1
                else -> return mid
            }
        }
        return low
    }

    /** Whether the group at index is a node group (flag bit 30 of its info word). */
    @JvmStatic
    fun l(index: Int, groups: IntArray): Boolean = (groups[index * 5 + 1] and 0x40000000) != 0

    /** The node count of the group at index (low 26 bits of its info word). */
    @JvmStatic
    fun n(index: Int, groups: IntArray): Int = groups[index * 5 + 1] and 0x3ffffff
}
