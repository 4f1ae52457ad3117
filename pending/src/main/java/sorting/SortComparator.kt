/*
 * Orders values of many unrelated types through one Comparator, with the ordering picked by the
 * kind given at construction and fixed for the instance. compare casts both arguments to the type
 * its kind expects, so pairing a kind with other types throws ClassCastException. Kind 13 builds
 * instances of kinds 15 to 20 itself to find list maxima and break ties. Kind 4, and any kind not
 * listed, falls through to a helper that takes android.util.Pair values.
 */
package sorting

import bars.Bar
import com.brightcove.player.dash.DashUtil
import com.belrozo.videobox.MMImageListActivity
import counters.Counter
import files.Constants
import grouping.Defaults
import grouping.Group
import grouping.Range
import grouping.RankedItem
import items.Base
import items.Item
import java.io.File
import java.nio.charset.Charset
import java.util.Collections
import java.util.Comparator
import media.Representation
import ordering.Comparison
import ranking.Candidate
import records.Holder
import records.Stamp
import rows.Row

class SortComparator(@JvmField val kind: Int) :
    Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return when (kind) {
            0 -> {
                // Ascending by score; equal scores fall back to the key, so two items scored 3
                // with keys "b" and "a" put "a" first.
                val x = a as SortItem
                val y = b as SortItem
                val sa = x.score
                val sb = y.score
                if (sa == sb) x.key.compareTo(y.key) else sa.compareTo(sb)
            }

            1 -> {
                // Orders pairs by the span second minus first, each truncated to Int: (2, 7) has
                // span 5 and (1, 3) has span 2, so the result 3 puts (1, 3) first.
                val p = a as Pair<Number, Number>
                val q = b as Pair<Number, Number>
                (p.second.toInt() - p.first.toInt()) - (q.second.toInt() - q.first.toInt())
            }

            2 -> {
                val left = a as ByteArray
                val right = b as ByteArray
                // Shorter arrays come first. Equal lengths compare byte by byte as signed values,
                // and the fold keeps the first nonzero difference, so [1, 2] against [1, 5] gives
                // -3 and a byte of -1 sorts below 1.
                if (left.size != right.size) {
                    left.size - right.size
                } else {
                    left.indices.fold(0) { acc, i ->
                        if (acc != 0) return@fold acc
                        left[i] - right[i]
                    }
                }
            }

            3 -> DashUtil.a(a as Representation, b as Representation)
            5 -> {
                val entryA = a as media.Entry
                val entryB = b as media.Entry
                // Ascending by order, with the key deciding only when orders tie.
                val primary = entryA.order.compareTo(entryB.order)
                if (primary == 0) entryA.key.compareTo(entryB.key) else primary
            }

            6 -> {
                val candA = a as Candidate
                val candB = b as Candidate
                val scoreA = candA.score
                val scoreB = candB.score
                // The arguments are swapped so that higher scores come first.
                scoreB.compareTo(scoreA)
            }

            7 -> {
                val holderA = a as Holder
                val holderB = b as Holder
                // Ascending by the order of each holder's entry.
                val countA = holderA.entry.order
                val countB = holderB.entry.order
                countA.compareTo(countB)
            }

            8 -> {
                val stampA = a as Stamp
                val stampB = b as Stamp
                val sizeB = stampB.time
                val sizeA = stampA.time
                sizeA.compareTo(sizeB)
            }

            9 -> {
                val timeA = a as Counter
                val timeB = b as Counter
                // This is b minus a on y, so larger y values sort first.
                timeB.y - timeA.y
            }

            10 -> {
                val categoryA = a as Int
                val categoryB = b as Int
                val maxInt = Defaults.ordering
                when {
                    // -1 sorts before every other value and two -1 values tie; otherwise the order
                    // is ascending, so -1 against 3 gives -1 and 5 against 2 gives 3.
                    categoryA == -1 -> if (categoryB == -1) 0 else -1
                    categoryB == -1 -> 1
                    else -> categoryA - categoryB
                }
            }

            11 -> {
                val minA = a as Int
                val minB = b as Int
                val maxInt = Defaults.ordering
                0
            }

            12 -> {
                val groupsA = a as List<Group>
                val groupsB = b as List<Group>
                // Only the first group of each list decides, so an empty list throws
                // IndexOutOfBoundsException.
                groupsA[0].compareWith(groupsB[0])
            }

            13 -> {
                val primaryA = a as List<Range>
                val primaryB = b as List<Range>
                // The first key compares each list's largest Range by primary value and goes to
                // Comparison.start; list size and each list's largest Range by secondary value
                // follow as further keys. Collections.max throws NoSuchElementException on an
                // empty list.
                val maxA = Collections.max(primaryA, SortComparator(15))
                val minA = Collections.max(primaryB, SortComparator(16))
                val minValue = Collections.max(primaryA, SortComparator(18))
                val maxValue = Collections.max(primaryB, SortComparator(19))
                Comparison.start(
                    SortComparator(17).compare(maxA, minA)
                )
                    .compare(primaryA.size, primaryB.size)
                    .compare(minValue, maxValue, SortComparator(20))
                    .result()
            }

            14 -> {
                val maxGroupA = a as List<RankedItem>
                val maxGroupB = b as List<RankedItem>
                // Compares the largest ranked item of each list; both lists must be non-empty or
                // max throws.
                maxGroupA.max().compareWith(maxGroupB.max())
            }

            // Kinds 15, 16 and 17 give the same ordering, as do 18, 19 and 20.
            15 -> Range.compareByPrimary(a as Range, b as Range)
            16 -> Range.compareByPrimary(a as Range, b as Range)
            17 -> Range.compareByPrimary(a as Range, b as Range)
            18 -> Range.compareBySecondary(a as Range, b as Range)
            19 -> Range.compareBySecondary(a as Range, b as Range)
            20 -> Range.compareBySecondary(a as Range, b as Range)
            21 -> {
                val rowA = a as Row
                val rowB = b as Row
                // Weight descending, then label ascending, then detail ascending; each takeIf
                // turns a tie into null so the elvis moves on to the next key.
                rowB.weight.compareTo(rowA.weight).takeIf { it != 0 }
                    ?: rowA.label.compareTo(rowB.label).takeIf { it != 0 }
                    ?: rowA.detail.compareTo(rowB.detail)
            }

            22 -> {
                val rowA = a as Row
                val rowB = b as Row
                // Same chaining as kind 21, but every key is descending: rank, then label, then
                // detail.
                rowB.rank.compareTo(rowA.rank).takeIf { it != 0 }
                    ?: rowB.label.compareTo(rowA.label).takeIf { it != 0 }
                    ?: rowB.detail.compareTo(rowA.detail)
            }

            23 -> {
                val barA = a as Bar
                val barB = b as Bar
                // Ascending by index.
                barA.index - barB.index
            }

            24 -> {
                val barA = a as Bar
                val barB = b as Bar
                barA.value.compareTo(barB.value)
            }

            25 -> {
                var itemA = a as Base
                // Both arguments must be Item instances; a Base of any other subtype throws
                // ClassCastException.
                itemA = itemA as Item
                val itemB = (b as Base) as Item
                itemA.name.compareTo(itemB.name)
            }

            26 -> {
                val fileL = a as File
                val fileR = b as File
                val charset: Charset = Constants.charset
                val extensionLength = Constants.prefixLength
                // Only the first Constants.prefixLength characters of each name are compared, so
                // names that differ later tie, and a shorter name throws
                // StringIndexOutOfBoundsException.
                fileL.name.substring(0, extensionLength)
                    .compareTo(fileR.name.substring(0, extensionLength))
            }

            27 -> {
                val fileA = a as File
                val fileB = b as File
                val charset: Charset = Constants.charset
                // Names descending, so "b.txt" comes before "a.txt".
                fileB.name.compareTo(fileA.name)
            }

            28 -> {
                val first = a as File
                val second = b as File
                // File.lastModified returns 0 for a missing file, so missing files sort after
                // existing ones; equal times give 0.
                val timeA = first.lastModified()
                val timeB = second.lastModified()
                // newest first
                if (timeA < timeB) 1 else if (timeA <= timeB) 0 else -1
            }

            else -> MMImageListActivity.w1(
                a as android.util.Pair<*, *>,
                b as android.util.Pair<*, *>
            )
        }
    }
}
