/*
 * Maps object identities to Int values using two parallel arrays kept sorted by
 * System.identityHashCode. put searches through findKeyIndex; if the same instance is present, it
 * overwrites the value and returns the old one. Otherwise it shifts entries right, doubling both
 * arrays when full, inserts at the reported slot and returns -1.
 */
package collection

internal class IdentityIntMap {
    var size = 0

    var keys = arrayOfNulls<Any?>(4)

    var values = IntArray(4)

    fun put(value: Int, key: Any): Int {
        var index = findKeyIndex(key)
        if (index >= 0) {
            return values[index].also { values[index] = value }
        } else {
            // findKeyIndex encodes a missing key as -(slot + 1), so inv() recovers the slot: -3
            // becomes 2.
            index = index.inv()
            if (size == keys.size) {
                val oldKeys = keys
                val oldValues = values
                val newKeys = oldKeys.copyOf(oldKeys.size * 2)
                val newValues = oldValues.copyOf(oldValues.size * 2)

                // These copies leave a gap at index. For example, with a full capacity of 4 and
                // index 1, old entries 1..3 move to 2..4 of the new arrays and entry 0 stays at 0.
                oldKeys.copyInto(newKeys, index + 1, index, size)
                oldValues.copyInto(newValues, index + 1, index, size)

                oldKeys.copyInto(newKeys, 0, 0, index)
                oldValues.copyInto(newValues, 0, 0, index)
                keys = newKeys
                values = newValues
            } else {
                keys.copyInto(keys, index + 1, index, size)
                values.copyInto(values, index + 1, index, size)
            }
            keys[index] = key
            values[index] = value
            size++
            return -1
        }
    }

    /**
     * Binary searches [keys], ordered by identity hash code, for [key], returning its index if found.
     * If not found, the inverse of the index where it belongs is returned.
     *
     * Keys are compared by reference equality rather than structural equality.
     */
    private fun findKeyIndex(key: Any): Int {
        var start = 0
        var end = size - 1
        val identity = System.identityHashCode(key)
        while (start <= end) {
            // ushr keeps the midpoint non-negative even if start + end overflows.
            val middle = (start + end) ushr 1
            val midVal = keys[middle]
            val midIdentity = System.identityHashCode(midVal)

            when {
                midIdentity < identity -> start = middle + 1
                midIdentity > identity -> end = middle - 1
                midVal === key -> return middle
                else -> {
                    for (i in middle - 1 downTo 0) {
                        val equalsObj = keys[i]
                        if (equalsObj === key) {
                            return i
                        } else if (System.identityHashCode(equalsObj) != identity) {
                            break
                        }
                    }
                    for (i in middle + 1 until size) {
                        val equalsObj = keys[i]
                        if (equalsObj === key) {
                            return i
                        } else if (System.identityHashCode(equalsObj) != identity) {
                            return -(i + 1)
                        }
                    }
                    return -(size + 1)
                }
            }
        }
        return -(start + 1)
    }
}
