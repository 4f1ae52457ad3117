/*
 * The mode field picks which SQL clause l() writes into the n0_2 builder held by e.h. The clauses
 * are INSERT INTO, LIMIT, ORDER BY, SELECT … FROM, UPDATE … SET and WHERE, and nested parts go
 * back through e's methods. parseDecimal reuses mode as its read cursor, so a parse overwrites the
 * selected clause and callers must not mix the two uses on one instance. The companion object
 * holds standalone helpers: moveRange copies a range of five-int group records, their slots and
 * their anchors from one SlotWriter to another and then removes them from the source. The
 * power-of-ten tables serve parseDecimal, and the remaining helpers build a Typeface or a wrapped
 * ColorFilter.
 */
package text

import ad.o0_2
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Build
import app.slots.SlotWriter
import app.db.mapping.SqlKeyword
import app.db.mapping.n0_2
import t1.d0_2
import t1.i0_2

// mode selects the generator in l(); parseDecimal also uses it as its read cursor.
open class SqlStatementVisitor(@JvmField var mode: Int) : qo.c_2, i0_2 {

    // Modes outside 3..29 fall back to mode 2; the second argument is not used.
    constructor(mode: Int, @Suppress("UNUSED_PARAMETER") unused: Int) : this(if (mode in 3..29) mode else 2)

    /** Parses a decimal float from [s] between [offset] and [end], leaving [mode] at the first unread index. */
    fun parseDecimal(offset: Int, end: Int, s: String): Float {
        // The cursor is set first, so after any return, NaN included, mode tells the caller where
        // reading stopped.
        mode = offset
        if (offset >= end) return Float.NaN
        val ch = s[offset]
        val negative = ch == '-'
        if (negative || ch == '+') mode++
        val digitStart = mode
        // longVal holds only significant digits; zeros that follow them are counted in
        // trailingZeros and multiplied in later, so a long run of zeros cannot overflow the Long.
        var longVal = 0L
        var mainDigits = 0
        var leadingZeros = 0
        var trailingZeros = 0
        var hasDecimal = false
        var fracDigits = 0
        while (mode < end) {
            val code = s[mode].code
            when {
                // Zeros before the first nonzero digit count as leading and never touch longVal.
                code == '0'.code -> if (mainDigits == 0) leadingZeros++ else trailingZeros++
                code in '1'.code..'9'.code -> {
                    // Pending zeros are folded in only when a nonzero digit follows: for "1005",
                    // longVal goes 1 → 100 → 1005 and mainDigits becomes 4.
                    val allDigits = mainDigits + trailingZeros
                    while (trailingZeros > 0) {
                        // Values above this bound make the next multiplication by ten unsafe, so
                        // the parse returns NaN instead.
                        if (longVal > 922337203685477580L) return Float.NaN
                        longVal *= 10L
                        trailingZeros--
                    }
                    if (longVal > 922337203685477580L) return Float.NaN
                    longVal = longVal * 10L + (code - '0'.code)
                    mainDigits = allDigits + 1
                    // Catches a wrap when the last digit added pushes longVal past the Long range.
                    if (longVal < 0L) return Float.NaN
                }
                // Only the first point is accepted, and a second point ends the number. fracDigits
                // records how many characters (leading zeros included) came before the point.
                code == '.'.code && !hasDecimal -> {
                    fracDigits = mode - digitStart
                    hasDecimal = true
                }
                else -> break
            }
            mode++
        }
        // A point with no digit after it, as in "3.", returns NaN with the cursor just past the
        // point.
        if (hasDecimal && mode == digitStart + fracDigits + 1) return Float.NaN
        // Input made only of zeros parses as zero with one significant digit; no digits at all
        // gives NaN.
        if (mainDigits == 0) {
            if (leadingZeros == 0) return Float.NaN
            mainDigits = 1
        }
        // With a point, trailingZeros becomes the decimal exponent: integer-part characters minus
        // leading zeros minus significant digits. For "0.05" that is 1 - 2 - 1 = -2, so 5 × 10^-2;
        // for "100.0" it is 3 - 0 - 1 = 2, so 1 × 10^2.
        if (hasDecimal) trailingZeros = fracDigits - leadingZeros - mainDigits
        if (mode < end) {
            val marker = s[mode]
            if (marker == 'E' || marker == 'e') {
                mode++
                if (mode == end) return Float.NaN
                var expNeeded = false
                var negExp = false
                when (s[mode]) {
                    '-' -> { negExp = true; mode++ }
                    '+' -> mode++
                    in '0'..'9' -> { }
                    else -> { mode--; expNeeded = true }
                }
                if (!expNeeded) {
                    var exp = 0
                    val digitMark = mode
                    while (mode < end) {
                        val digit = s[mode].code
                        if (digit < '0'.code || digit > '9'.code) break
                        // Stops before exp·10 + 9 could exceed Int.MAX_VALUE.
                        if (exp > (Int.MAX_VALUE - 9) / 10) return Float.NaN
                        exp = exp * 10 + (digit - '0'.code)
                        mode++
                    }
                    // A sign with no exponent digits after it returns NaN.
                    if (mode == digitMark) return Float.NaN
                    if (negExp) trailingZeros -= exp else trailingZeros += exp
                }
            }
        }
        val totalDigits = mainDigits + trailingZeros
        // A magnitude outside this window returns NaN. It also keeps trailingZeros at or below 38
        // in the positive branch, so powersOfTen is indexed in range.
        if (totalDigits > 39 || totalDigits < -44) return Float.NaN
        var mantissa = longVal.toFloat()
        if (longVal != 0L) {
            if (trailingZeros > 0) {
                mantissa *= powersOfTen[trailingZeros]
            } else if (trailingZeros < 0) {
                // Exponents below -38 are reduced in steps of 1e-20, done in double, until the
                // table covers the rest; -43 takes one step to -23.
                while (trailingZeros < -38) {
                    mantissa = (mantissa * 1.0E-20).toFloat()
                    trailingZeros += 20
                }
                mantissa *= inversePowersOfTen[-trailingZeros]
            }
        }
        // A negated zero gives -0.0 for "-0".
        return if (negative) -mantissa else mantissa
    }

    companion object {
        /** Moves the group at [offset] of [e2Src] into [e2Dst] together with its anchors. */
        @JvmStatic
        fun moveRange(
            e2Src: SlotWriter,
            offset: Int,
            e2Dst: SlotWriter,
            moveEnd: Boolean,
            markDirty: Boolean
        ): List<f0.c_2> {
            SlotWriter.v
            // Ranges are measured in groups, and each group takes five ints in the b arrays, which
            // is why every offset below is multiplied by 5.
            val rangeLen = e2Src.o(offset)
            val end = offset + rangeLen
            val startPtr = e2Src.n(offset)
            val distBefore = e2Src.g(startPtr, e2Src.b)
            val endPtr = e2Src.n(end)
            val distAfter = e2Src.g(endPtr, e2Src.b)
            val moveDist = distAfter - distBefore
            // Tests a flag mask in the second int of the first group; when it is set, e2Dst.N(m)
            // runs at the very end.
            val wasMultipart = offset >= 0 && (e2Src.b[startPtr * 5 + 1] and 201326592) != 0
            e2Dst.q(rangeLen)
            e2Dst.r(moveDist, e2Dst.r)
            if (e2Src.e < end) e2Src.v(end)
            if (e2Src.j < distAfter) e2Src.w(distAfter, end)
            val dstGroups = e2Dst.b
            val dstOff = e2Dst.r
            val ptr = dstOff * 5
            // Passes the source range in ints, offset·5 up to end·5, and the destination start
            // ptr; the next call does the same for the slot range distBefore..distAfter at newGap.
            xo.l_2.H0(ptr, offset * 5, e2Src.b, dstGroups, end * 5)
            val dstSlots = e2Dst.c
            val newGap = e2Dst.h
            xo.l_2.G0(newGap, distBefore, distAfter, e2Src.c, dstSlots)
            val m = e2Dst.s
            // Field 2 of the first copied group gets m, and every later group's field 2 is shifted
            // by shiftAmt instead.
            dstGroups[ptr + 2] = m
            // Moving from offset 4 to dstOff 10 gives shiftAmt 6.
            val shiftAmt = dstOff - offset
            val end2 = dstOff + rangeLen
            val anchorPos = newGap - e2Dst.g(dstOff, dstGroups)
            var idx2 = e2Dst.l
            val k = e2Dst.k
            val dstBufLen = dstSlots.size
            var idx = dstOff
            while (idx < end2) {
                if (idx != dstOff) {
                    val ptrInner = idx * 5
                    dstGroups[ptrInner + 2] = dstGroups[ptrInner + 2] + shiftAmt
                }
                var anchorDist = anchorPos + e2Dst.g(idx, dstGroups)
                val distLimit = if (idx2 < idx) 0 else e2Dst.j
                // A distance past the limit is stored as a negative count from the end of the slot
                // buffer: with size 100, k 10 and distance 30 it becomes -(100 - 10 - 30 + 1) =
                // -61.
                if (anchorDist > distLimit) {
                    anchorDist = -(dstBufLen - k - anchorDist + 1)
                }
                val ptr2 = idx * 5
                dstGroups[ptr2 + 4] = anchorDist
                // idx2 only advances while it keeps pace with idx, and its final value is written
                // back to e2Dst.l.
                if (idx == idx2) idx2++
                idx++
            }
            e2Dst.l = idx2
            val fileStart = e2Src.d
            val lang = e2Src.m()
            val listStart = b7.d_2.m(fileStart, offset, lang)
            val lang2 = e2Src.m()
            val listEnd = b7.d_2.m(fileStart, end, lang2)
            var result: List<f0.c_2> = xo.r_2.r
            // Anchors whose positions fall inside the moved range have a shifted by shiftAmt, are
            // inserted into e2Dst.d at the index for e2Dst.r, and are then removed from the source
            // list. Only this path returns them; otherwise the result is xo.r_2.r.
            if (listStart < listEnd) {
                val moved = ArrayList<f0.c_2>(listEnd - listStart)
                for (i in listStart until listEnd) {
                    val anchor = fileStart[i]
                    anchor.a += shiftAmt
                    moved.add(anchor)
                }
                val lang3 = e2Dst.m()
                val insertAt = b7.d_2.m(e2Dst.d, e2Dst.r, lang3)
                e2Dst.d.addAll(insertAt, moved)
                fileStart.subList(listStart, listEnd).clear()
                result = moved
            }
            val pos5 = e2Src.y(offset)
            var wasSplit = false
            if (moveEnd) {
                val dualTrack = pos5 >= 0
                // The J and a calls before the removal and the G/i pairs after it only run
                // together, when pos5 is non-negative, and must stay matched.
                if (dualTrack) {
                    e2Src.J()
                    e2Src.a(pos5 - e2Src.r)
                    e2Src.J()
                }
                e2Src.a(offset - e2Src.r)
                wasSplit = e2Src.B()
                if (dualTrack) {
                    e2Src.G()
                    e2Src.i()
                    e2Src.G()
                    e2Src.i()
                }
            } else {
                val clearedMultipart = e2Src.C(offset, rangeLen)
                e2Src.D(distBefore, moveDist, offset - 1)
                wasSplit = clearedMultipart
            }
            // If either removal path reports true, the message is logged and NullPointerException
            // is thrown after the destination has already been written.
            if (wasSplit) {
                o0_2.r("Unexpectedly removed anchors")
                throw NullPointerException()
            }
            e2Dst.n += if (b7.d_2.l(dstOff, dstGroups)) 1 else b7.d_2.n(dstOff, dstGroups)
            // When set, e2Dst.r moves past the copied groups and h moves past the copied slots;
            // dstOff 10 with rangeLen 3 leaves r at 13.
            if (markDirty) {
                e2Dst.r = end2
                e2Dst.h = newGap + moveDist
            }
            if (wasMultipart) e2Dst.N(m)
            return result
        }

        /**
         * Indices 0 to 38 give 10^index, which is the range parseDecimal can reach after its
         * magnitude check.
         */
        @JvmField
        val powersOfTen = floatArrayOf(
            1.0f, 10.0f, 100.0f, 1000.0f, 10000.0f, 100000.0f, 1000000.0f, 1.0E7f, 1.0E8f, 1.0E9f,
            1.0E10f, 1.0E11f, 1.0E12f, 1.0E13f, 1.0E14f, 1.0E15f, 1.0E16f, 1.0E17f, 1.0E18f, 1.0E19f,
            1.0E20f, 1.0E21f, 1.0E22f, 1.0E23f, 1.0E24f, 1.0E25f, 1.0E26f, 1.0E27f, 1.0E28f, 1.0E29f,
            1.0E30f, 1.0E31f, 1.0E32f, 1.0E33f, 1.0E34f, 1.0E35f, 1.0E36f, 1.0E37f, 1.0E38f
        )

        /**
         * Index i gives 10^-i; parseDecimal first brings any exponent below -38 into this range.
         */
        @JvmField
        val inversePowersOfTen = floatArrayOf(
            1.0f, 0.1f, 0.01f, 0.001f, 1.0E-4f, 1.0E-5f, 1.0E-6f, 1.0E-7f, 1.0E-8f, 1.0E-9f,
            1.0E-10f, 1.0E-11f, 1.0E-12f, 1.0E-13f, 1.0E-14f, 1.0E-15f, 1.0E-16f, 1.0E-17f, 1.0E-18f, 1.0E-19f,
            1.0E-20f, 1.0E-21f, 1.0E-22f, 1.0E-23f, 1.0E-24f, 1.0E-25f, 1.0E-26f, 1.0E-27f, 1.0E-28f, 1.0E-29f,
            1.0E-30f, 1.0E-31f, 1.0E-32f, 1.0E-33f, 1.0E-34f, 1.0E-35f, 1.0E-36f, 1.0E-37f, 1.0E-38f
        )

        @JvmStatic
        fun resolveTypeface(family: String?, weight: d0_2, style: Int): Typeface {
            // Only the combination of style 0, weight d0_2.v and a null or empty family
            // short-circuits to Typeface.DEFAULT. Style 1 becomes the italic flag passed to the
            // three-argument Typeface.create.
            if (style == 0 && weight == d0_2.v && (family == null || family.isEmpty()))
                return Typeface.DEFAULT
            val base = if (family == null) Typeface.DEFAULT else Typeface.create(family, Typeface.NORMAL)
            return Typeface.create(base, weight.r, style == 1)
        }

        @JvmStatic
        fun resolveFontFamilyTypeface(family: String?, weight: d0_2, style: Int): Typeface {
            if (style == 0 && weight == d0_2.v && (family == null || family.isEmpty()))
                return Typeface.DEFAULT
            // The style flags come from nh.d_2.H; with no family they select a default typeface,
            // and otherwise they are applied to the named family.
            val attrs = nh.d_2.H(weight, style)
            if (family == null || family.isEmpty()) return Typeface.defaultFromStyle(attrs)
            return Typeface.create(family, attrs)
        }

        @JvmStatic
        fun createColorFilter(blendMode: Int, color: Long): v0.r_2 {
            // On API 29 and above the filter comes from v0.k_2; older versions build a
            // PorterDuffColorFilter from the converted colour and mode. Either way it is wrapped
            // in v0.r_2.
            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                v0.k_2.a.a(color, blendMode)
            } else {
                PorterDuffColorFilter(
                    androidx.compose.ui.graphics.a_2.l(color),
                    androidx.compose.ui.graphics.a_2.n(blendMode)
                )
            }
            return v0.r_2(filter)
        }
    }

    /** Appends LIMIT n when a positive limit is set. */
    fun appendLimit(e: f2.e_2, f: mo.LimitQuery) {
        val h = e.h as n0_2
        val limit = (f as mo.Query).B
        // A null limit or one that is zero or below writes nothing.
        if (limit != null && limit.toInt() > 0) {
            h.k(SqlKeyword.LIMIT)
            h.c(limit, true)
        }
    }

    /** Appends ORDER BY with each term and, for ordering terms, its direction. */
    fun appendOrderBy(e: f2.e_2, h_: mo.OrderByQuery) {
        val query = h_ as mo.Query
        val cols = query.x
        if (cols == null || cols.size <= 0) return
        val h = e.h as n0_2
        h.k(SqlKeyword.ORDER, SqlKeyword.BY)
        val total = cols.size
        var idx = 0
        for (col in cols) {
            // Terms whose a() returns 8 are ordering terms: the inner expression is written, then
            // ASC when s is 1 and DESC for any other value.
            if (col.a() == 8) {
                val term = col as lo.g_2
                e.b(term.r)
                h.k(if (term.s == 1) SqlKeyword.ASC else SqlKeyword.DESC)
            } else {
                e.b(col)
            }
            // A comma goes between terms, never after the last one.
            if (idx < total - 1) h.c(",", false)
            idx++
        }
    }

    /**
     * Dispatches on mode; modes 2 and 3 delegate to the helpers above and return early.
     */
    override fun l(e: f2.e_2, o: Any?) {
        when (mode) {
            0 -> {
                o as mo.DeleteQuery
                @Suppress("UNUSED_EXPRESSION") e.h
            }
            1 -> {
                val iq = o as mo.Query
                val columns = iq.y ?: emptyMap()
                val actionMode = iq.D
                val h = e.h as n0_2
                h.k(SqlKeyword.INSERT, SqlKeyword.INTO)
                e.k()
                // With no columns, only actionMode 1 writes DEFAULT VALUES; any other mode leaves
                // just INSERT INTO and the table.
                if (columns.isEmpty()) {
                    if (actionMode == 1) h.k(SqlKeyword.DEFAULT, SqlKeyword.VALUES)
                } else {
                    h.l()
                    // The column names go in parentheses first, and the values follow in a second
                    // parenthesised list in the same entry order.
                    h.h(columns.entries, gq.b_2(0))
                    h.e()
                    h.m()
                    if (actionMode != 1) {
                        e.j(null)
                        throw NullPointerException()
                    }
                    h.k(SqlKeyword.VALUES)
                    h.l()
                    h.h(columns.entries, qo.d_2(this, e, 1))
                    h.e()
                }
            }
            2 -> { appendLimit(e, o as mo.LimitQuery); return }
            3 -> { appendOrderBy(e, o as mo.OrderByQuery); return }
            4 -> {
                val select = o as mo.SelectQuery
                val h = e.h as n0_2
                h.k(SqlKeyword.SELECT)
                val q = select as mo.Query
                if (q.u) h.k(SqlKeyword.DISTINCT)
                val sel = q.A
                // An empty or null selection list writes "*".
                if (sel != null && !sel.isEmpty()) {
                    h.i(sel.iterator(), qo.d_2(this, e, 2))
                } else {
                    h.c("*", false)
                }
                h.k(SqlKeyword.FROM)
                e.k()
            }
            5 -> {
                o as mo.UpdateQuery
            }
            6 -> {
                val entries = o as Map<*, *>
                val h = e.h as n0_2
                h.k(SqlKeyword.UPDATE)
                e.k()
                h.k(SqlKeyword.SET)
                var first = true
                for (entry in entries.entries) {
                    // A comma goes before every entry except the first. Each key must be an
                    // lo.e_2, otherwise the cast throws.
                    if (!first) h.c(",", false)
                    first = false
                    e.b(entry.key as lo.e_2)
                    e.i(lo.m_2.EQUAL)
                    e.e(entry.key as lo.e_2, entry.value)
                }
            }
            else -> {
                val clause = o as mo.WhereQuery
                val h = e.h as n0_2
                val q = clause as mo.Query
                val preds = q.v
                // WHERE is written only when predicates exist; each predicate is handed to e.f in
                // order, and no separator is written here.
                if (preds != null && preds.size > 0) {
                    h.k(SqlKeyword.WHERE)
                    for (pred in q.v) {
                        e.f(pred as mo.o_2)
                    }
                }
            }
        }
    }
}
