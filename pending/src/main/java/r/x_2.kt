/*
 * Each m call overwrites the shared state with scope.e(s.f1_2.b).
 */
package r

import app.slots.MutableState

class x_2(val state: MutableState<Any?>) : j1.d_2 {

    override fun m(scope: j1.h_2) {
        state.value = scope.e(s.f1_2.b)
    }
}
