package coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import threadstate.ThreadState

/** Folding steps over a coroutine context's thread-context elements. */
object ComparatorKeys {
    /** Counts the elements: the lone element itself when there is one, else their number. */
    @JvmField
    val COUNT_ALL: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
        if (element is ThreadContextElement<*>) {
            val inCount = countOrElement as? Int ?: 1
            if (inCount == 0) element else inCount + 1
        } else {
            countOrElement
        }
    }

    /** Finds the first element. */
    @JvmField
    val FIND_ONE: (Any?, CoroutineContext.Element) -> Any? = { found, element ->
        found ?: (element as? ThreadContextElement<*>)
    }

    /** Installs each element on the current thread and keeps the value it replaced. */
    @JvmField
    val UPDATE_STATE: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
        if (element is ThreadContextElement<*>) {
            state.append(element, element.updateThreadContext(state.context))
        }
        state
    }
}
