package util

/**
 * A pair of two values, under the name some screens import.
 */
typealias Pair<A, B> = kotlin.Pair<A, B>
