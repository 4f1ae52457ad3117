/*
 * Stores a target, two arguments, a flags value and a case index, and on each invoke passes them
 * with the Composer to one of seven calls chosen by caseIndex. The stored values are typed Any?
 * and are cast per case. A case index paired with the wrong values therefore fails with a
 * ClassCastException only when the lambda runs. Most cases pass flags or 1 through b7.d_2.f0. Case
 * 3 passes it unwrapped, and case 5 reshapes it.
 */
package r

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.a2_2
import androidx.compose.ui.platform.c1_2
import androidx.compose.ui.platform.u0_2
import app.slots.Composer
import app.slots.MutableState

/**
 * Composable lambdas whose arguments are bound at construction.
 * [caseIndex] picks the call made on invoke.
 */
class v_2(
    val target: Any?,
    val state: Any?,
    val extra: Any?,
    val flags: Int,
    val caseIndex: Int,
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // An index outside 0 to 6 is not an error: it falls to the else branch and runs the last
        // call.
        when (caseIndex) {
            0 -> {
                nf.a_2.d(
                    target as t.m_2,
                    state as MutableState<*>,
                    extra as Map<*, *>,
                    p1,
                    b7.d_2.f0(flags or 1),
                )
            }

            1 -> {
                b7.d_2.e(
                    target as k1.s_2,
                    state as w.k_2,
                    extra as i1.q0_2,
                    p1,
                    b7.d_2.f0(flags or 1),
                )
            }

            2 -> {
                (target as w.i0_2).f(
                    state,
                    extra as Function2<Composer, Int, Unit>,
                    p1,
                    b7.d_2.f0(flags or 1),
                )
            }

            // Unlike its neighbours, this case passes flags or 1 directly instead of through
            // b7.d_2.f0, and it leaves state and extra uncast.
            3 -> {
                (target as m0.d_2).b(
                    state,
                    extra,
                    p1,
                    flags or 1,
                )
            }

            4 -> {
                (target as n0.MapKeyedStateHolder).f(
                    state,
                    extra as Function2<Composer, Int, Unit>,
                    p1,
                    b7.d_2.f0(flags or 1),
                )
            }

            5 -> {
                // Nothing changed: let the composer skip this group
                if ((p2 and 11) == 2 && (p1 as f0.y_2).D()) {
                    (p1 as f0.y_2).X()
                } else {
                    // The flags expression groups as ((flags shl 3) and 896) or 72. For example,
                    // flags 1 gives 8 and 896 = 0, so the result is 72, while flags 16 gives 128
                    // and the result is 200.
                    c1_2.a(
                        target as AndroidComposeView,
                        state as u0_2,
                        extra as Function2<Composer, Int, Unit>,
                        p1,
                        flags shl 3 and 896 or 72,
                    )
                }
            }

            6 -> {
                c1_2.a(
                    target as k1.f1_2,
                    state as a2_2,
                    extra as Function2<Composer, Int, Unit>,
                    p1,
                    b7.d_2.f0(flags or 1),
                )
            }

            else -> {
                // Nothing changed: let the composer skip this group
                if ((p2 and 11) == 2 && (p1 as f0.y_2).D()) {
                    (p1 as f0.y_2).X()
                } else {
                    // A new s_2 is built from state, extra, flags and 10, wrapped by k_2.t with
                    // the composer, and passed as the second argument of jk.f_2.b.
                    jk.f_2.b(
                        target as jk.c_2,
                        kotlin.jvm.internal.k_2.t(
                            p1,
                            -1078802030,
                            s_2(
                                state as d0.k_2,
                                extra as Function2<Composer, Int, Unit>,
                                flags,
                                10,
                            ),
                        ),
                        p1, 48,
                    )
                }
            }
        }
    }
}
