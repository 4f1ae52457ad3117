/*
 * Parses text in a given radix into an Int or a Long, returning null instead of throwing for empty
 * input, a lone sign, any non-digit character or a value outside the type's range. Both parsers
 * read an optional leading sign, then accumulate the digits as a negative number and flip the sign
 * at the end. The negative range reaches one further than the positive one, so MIN_VALUE parses
 * without overflow.
 */
package regex

import kotlin.jvm.internal.l_2

/**
 * Decimal shortcut for the radix version below.
 */
public fun String.toIntOrNull(): Int? = toIntOrNull(radix = 10)

/**
 * Parses the string as an [Int] number and returns the result
 * or returns `null` if the string is not a valid representation of a number.
 */
internal fun String.toIntOrNull(radix: Int): Int? {
    l_2.r(radix)

    val length = length
    if (length == 0) return null

    var start: Int
    val isNegative: Boolean
    val limit: Int
    val firstChar = this[0]
    // Any first character below the digit zero is treated as a possible sign; only '-' or '+' is
    // accepted, and a sign with no digits returns null.
    if (firstChar < Char(48)) {
        if (length == 1) return null
        start = 1
        if (firstChar == '-') {
            isNegative = true
            // A negative result may reach Int.MIN_VALUE, while a positive one may only reach
            // -Int.MAX_VALUE before negation.
            limit = Int.MIN_VALUE
        } else if (firstChar != '+')
            return null
        else {
            isNegative = false
            limit = -Int.MAX_VALUE
        }
    } else {
        start = 0
        isNegative = false
        limit = -Int.MAX_VALUE
    }
    val limitForMaxRadix = -59652323

    var limitBeforeMul = limitForMaxRadix
    var result = 0

    while (start < length) {
        val digit = Character.digit(this[start].code, radix)
        if (digit < 0)
            return null
        // limitBeforeMul starts at a fixed bound. The first time result drops below it, the bound
        // is tightened to limit / radix, and a result still below that means the next multiply
        // would overflow.
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = limit / radix
                if (result < limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }

        result *= radix
        // Rejects a digit whose subtraction would pass limit. For example, "-12" goes 0*10-1 = -1,
        // then -10-2 = -12, which is returned unchanged, while "12" ends at -12 and returns 12.
        if (result < limit + digit) {
            return null
        }
        result -= digit

        start++
    }
    return if (isNegative) result else -result
}

/**
 * Same algorithm as the Int parser, using Long bounds.
 */
public fun String.toLongOrNull(): Long? = toLongOrNull(radix = 10)

/**
 * Parses the string as a [Long] number and returns the result
 * or returns `null` if the string is not a valid representation of a number.
 */
internal fun String.toLongOrNull(radix: Int): Long? {
    l_2.r(radix)

    val length = length
    if (length == 0) return null

    var start: Int
    val isNegative: Boolean
    val limit: Long
    val firstChar = this[0]
    if (firstChar < Char(48)) {
        if (length == 1) return null
        start = 1
        if (firstChar == '-') {
            isNegative = true
            limit = Long.MIN_VALUE
        } else if (firstChar != '+')
            return null
        else {
            isNegative = false
            limit = -Long.MAX_VALUE
        }
    } else {
        start = 0
        isNegative = false
        limit = -Long.MAX_VALUE
    }
    val limitForMaxRadix = -256204778801521550L

    var limitBeforeMul = limitForMaxRadix
    var result = 0L

    while (start < length) {
        val digit = Character.digit(this[start].code, radix)
        if (digit < 0)
            return null
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = limit / radix
                if (result < limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }

        result *= radix
        if (result < limit + digit) {
            return null
        }
        result -= digit

        start++
    }
    return if (isNegative) result else -result
}
