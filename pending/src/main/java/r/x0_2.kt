package r

import app.slots.MutableState
import kotlinx.coroutines.CoroutineScope

/** Ends a stored focus interaction by emitting its counterpart and clearing the state. */
class x0_2(
    val sink: t.m_2?,
    val src: MutableState<t.d_2?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p0: CoroutineScope) {
        val pressed = src.value
        // With nothing stored, nothing is emitted, so repeating this after the state is cleared
        // does nothing.
        if (pressed != null) {
            val interaction = t.e_2(pressed)
            sink?.a(interaction)
            src.value = null
        }
    }
}
