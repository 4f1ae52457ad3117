/*
 * Copies d() from the event into isPressed, then branches on z0_2.d(isPressed). On the true side
 * it calls the container's b(), keeps the container in pinnedState and launches w0_2. Otherwise it
 * calls c() on the pinned value, clears the pin and launches x0_2.
 */
package r

import app.slots.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Focus listener: on focus it pins the node and emits a focus interaction, on focus loss it undoes both. */
class y0_2(
    val onFocused: w.q_2?,
    val scope: CoroutineScope,
    val isPressed: MutableState<Boolean>,
    val pinnedState: MutableState<w.q_2?>,
    val interactionState: MutableState<t.d_2?>,
    val pressInteraction: t.m_2?,
    val onPress: x.e_2,
) : (t0.n_2) -> Unit {
    override fun invoke(p0: t0.n_2) {
        val focusable = p0 as t0.o_2
        isPressed.value = focusable.d()
        if (z0_2.d(isPressed)) {
            val container = onFocused
            container?.b()
            pinnedState.value = container
            scope.launch(block = w0_2(interactionState, pressInteraction, onPress))
        } else {
            // Only a value pinned by an earlier call gets c(). A null pin makes no call.
            val press = pinnedState.value
            press?.c()
            pinnedState.value = null
            scope.launch(block = x0_2(pressInteraction, interactionState))
        }
    }
}
