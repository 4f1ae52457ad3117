/*
 * Chains are folded or tested element by element; then joins two chains, and returns the receiver
 * unchanged when the right side is EmptyModifier.
 */
package ui.modifier

interface Modifier {

    fun <R> fold(initial: R, operation: (R, Any) -> R): R

    fun all(predicate: (Any) -> Boolean): Boolean

    infix fun then(other: Modifier): Modifier = if(other === EmptyModifier) this else CombinedModifier(this, other)

    companion object {

        const val INITIAL_VALUE = 0
    }
}
