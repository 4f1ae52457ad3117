/*
 * Joins two modifiers into one chain node. fold visits every element of outer before any of inner,
 * so a chain built left to right is walked in that order. all succeeds only when both halves
 * succeed.
 */
package ui.modifier

class CombinedModifier(
    private val outer: Modifier,
    private val inner: Modifier
) : Modifier {

    override fun <R> fold(initial: R, operation: (R, Any) -> R): R {

        val outerResult = outer.fold(initial, operation)

        val combinedResult = inner.fold(outerResult, operation)

        return combinedResult
    }

    override fun all(predicate: (Any) -> Boolean): Boolean {

        // Returns as soon as outer fails, so the predicate never sees inner's elements in that
        // case.
        if(outer.all(predicate).not()) return false

        if(inner.all(predicate).not()) return false

        return true
    }

    override fun equals(other: Any?): Boolean {

        if(other is CombinedModifier) {

            // Equality is structural: chains built from equal parts in the same order compare
            // equal.
            if(outer == other.outer && inner == other.inner) return true else return false
        }
        else return false
    }

    override fun hashCode(): Int {

        return 31 * outer.hashCode() + inner.hashCode()
    }

    override fun toString(): String {

        return buildString {

            append("[")
            // Joins the elements of the chain with ", ".
            append(fold("") { acc, element -> if(acc.isEmpty()) element.toString() else "$acc, $element" })
            append("]")
        }
    }
}
