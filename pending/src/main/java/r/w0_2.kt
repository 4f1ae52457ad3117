package r

import app.slots.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces any stored focus interaction with a new one, emitting both to the
 * interaction source, then brings the node into view.
 */
class w0_2(
    val state: MutableState<t.d_2?>,
    val source: t.m_2?,
    val requester: x.e_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p0: CoroutineScope) {
        val indication = state.value
        // The stored interaction is ended first, so this state never leaves two focus interactions
        // open on the source.
        if (indication != null) {
            val interaction = t.e_2(indication)
            source?.a(interaction)
            state.value = null
        }
        val focus = t.d_2()
        source?.a(focus)
        state.value = focus
        (requester as x.g_2).a(null)
    }
}
