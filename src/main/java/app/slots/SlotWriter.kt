package app.slots

import f0.c_2

/**
 * A writer over a slot table: groups are stored as five ints each in [b] (key, flags with the
 * node count, parent, size, data index) and their slots in [c]; [d] holds the anchors into the
 * groups. [r] is the current group, [h] the current slot, [s] the current parent, [n] the node
 * count of the current parent. The table keeps no gap: [e] and [j] mark the end of the used groups
 * and slots, [k] is the free slot space at the end of [c], and [l] the group that owns the slot
 * end.
 */
class SlotWriter(groupCapacity: Int = 16, slotCapacity: Int = 16) {
    @JvmField var b = IntArray(groupCapacity * 5)
    @JvmField var c = arrayOfNulls<Any?>(slotCapacity)
    @JvmField var d = ArrayList<c_2>()
    @JvmField var e = 0
    @JvmField var h = 0
    @JvmField var j = 0
    @JvmField var k = slotCapacity
    @JvmField var l = 0
    @JvmField var n = 0
    @JvmField var r = 0
    @JvmField var s = -1
    private var groupCount = 0
    private val startStack = ArrayList<Int>()

    /** The number of groups in use. */
    fun m(): Int = groupCount

    /** The size (the group itself and its descendants) of the group at [index]. */
    fun o(index: Int): Int = if (index < groupCount) b[index * 5 + 3] else 0

    /** The data index of the group at [index]; past the last group it is the slot end. */
    fun n(index: Int): Int = if (index < groupCount) b[index * 5 + 4] else j

    /** The slot address of a data index in the given group array (the table has no gap). */
    fun g(dataIndex: Int, groups: IntArray): Int = dataIndex

    /** The parent of the group at [index], -1 for a root group. */
    fun y(index: Int): Int = if (index < groupCount) b[index * 5 + 2] else -1

    /** Makes room for [count] groups at the current group. */
    fun q(count: Int) {
        if (count <= 0) return
        val needed = (groupCount + count) * 5
        if (needed > b.size) b = b.copyOf(maxOf(needed, b.size * 2))
        System.arraycopy(b, r * 5, b, (r + count) * 5, (groupCount - r) * 5)
        java.util.Arrays.fill(b, r * 5, (r + count) * 5, 0)
        groupCount += count
        e = groupCount
        for (anchor in d) if (anchor.a >= r) anchor.a += count
    }

    /** Makes room for [count] slots for the group [group], at the current slot. */
    fun r(count: Int, group: Int) {
        if (count <= 0) return
        if (j + count > c.size) c = c.copyOf(maxOf(j + count, c.size * 2))
        System.arraycopy(c, h, c, h + count, j - h)
        for (i in h until h + count) c[i] = null
        j += count
        k = c.size - j
        l = group
    }

    /** Moves the group end marker to [index]. */
    fun v(index: Int) {
        e = index.coerceIn(0, groupCount)
    }

    /** Moves the slot end marker to [index], owned by [group]. */
    fun w(index: Int, group: Int) {
        j = index.coerceIn(0, c.size)
        k = c.size - j
        l = group
    }

    /** Enters the current group: it becomes the parent. */
    fun J() {
        startStack.add(s)
        s = r
        r++
    }

    /** Moves the current group forward by [amount] groups. */
    fun a(amount: Int) {
        r = (r + amount).coerceIn(0, groupCount)
    }

    /** Skips the current group and its children; returns its size. */
    fun G(): Int {
        val size = maxOf(o(r), 1)
        r += size
        return size
    }

    /** Leaves the current parent. */
    fun i() {
        if (startStack.isNotEmpty()) {
            r = maxOf(r, s + o(s))
            s = startStack.removeAt(startStack.size - 1)
        }
    }

    /** Removes the current group and its children; returns whether anchors were removed. */
    fun B(): Boolean {
        val size = maxOf(o(r), 1)
        return C(r, size)
    }

    /** Removes [length] groups at [start]; returns whether any anchor pointed into them. */
    fun C(start: Int, length: Int): Boolean {
        if (length <= 0 || start >= groupCount) return false
        val end = minOf(start + length, groupCount)
        System.arraycopy(b, end * 5, b, start * 5, (groupCount - end) * 5)
        groupCount -= end - start
        e = groupCount
        var removed = false
        val iterator = d.iterator()
        while (iterator.hasNext()) {
            val anchor = iterator.next()
            if (anchor.a in start until end) {
                iterator.remove()
                removed = true
            } else if (anchor.a >= end) {
                anchor.a -= end - start
            }
        }
        return removed
    }

    /** Removes [length] slots at [start], owned by [group]. */
    fun D(start: Int, length: Int, group: Int) {
        if (length <= 0) return
        System.arraycopy(c, start + length, c, start, j - start - length)
        for (i in j - length until j) c[i] = null
        j -= length
        k = c.size - j
        l = group
    }

    /** Marks the group at [index] and its parents as containing a mark. */
    fun N(index: Int) {
        var group = index
        while (group >= 0 && group < groupCount) {
            b[group * 5 + 1] = b[group * 5 + 1] or 0x4000000
            group = y(group)
        }
    }

    companion object {
        /** The empty slot marker. */
        @JvmField
        val v = Any()
    }
}
