package layout

import ui.modifier.Modifier

/** One padding link in a modifier chain: the space (dp) kept free on each side of the content. */
class PaddingElement(
    @JvmField val start: Float,
    @JvmField val top: Float,
    @JvmField val end: Float,
    @JvmField val bottom: Float,
) : Modifier {

    override fun <R> fold(initial: R, operation: (R, Any) -> R): R = operation(initial, this)

    override fun all(predicate: (Any) -> Boolean): Boolean = predicate(this)

    override fun equals(other: Any?): Boolean =
        other is PaddingElement && other.start == start && other.top == top && other.end == end && other.bottom == bottom

    override fun hashCode(): Int = ((start.hashCode() * 31 + top.hashCode()) * 31 + end.hashCode()) * 31 + bottom.hashCode()
}
