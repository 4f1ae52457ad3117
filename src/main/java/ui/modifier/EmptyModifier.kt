/*
 * Acts as the empty chain: folding returns the initial value, and then returns its argument
 * unwrapped.
 */
package ui.modifier

object EmptyModifier : Modifier {

    override fun <R> fold(initial: R, operation: (R, Any) -> R): R = initial

    override fun all(predicate: (Any) -> Boolean): Boolean = true

    override fun then(other: Modifier): Modifier = other

    override fun toString(): String = "Modifier"
}
