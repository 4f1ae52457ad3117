/*
 * Packs many one-argument callbacks into a single class, with the constructor's kind number
 * choosing which branch of invoke runs, and the companion holds named shared instances. invoke
 * casts its argument to the type its branch expects, then builds a value, answers a yes/no
 * question, or changes the argument and returns Unit. layoutOf, updateChild and updateNode switch
 * on kind again, so the kind that reached invoke also picks the sub-case there. A kind that
 * matches no listed branch falls through to the final else, which treats the argument as a
 * k1.q0_2.
 */
package app.ui.focus

import be.c1_2
import ip.Function1
import kotlin.jvm.internal.Lambda
import m1.SemanticsPropertyReceiver

// Several single-argument lambdas share this class; `kind` selects which body runs.
class DispatchFunction(val kind: Int) : Lambda<Object?>(1), Function1<Any?, Object?> {
    companion object {
        val PairFactory = DispatchFunction(0)
        val SemanticsSetter = DispatchFunction(1)
        val NoOpResult = DispatchFunction(3)
        val MapWrapper = DispatchFunction(5)
        val Identity = DispatchFunction(6)
        val NoOpConsumer = DispatchFunction(7)
        val NoOpConsumerAlt = DispatchFunction(8)
        val IsNotFocusNode = DispatchFunction(9)
        val IsFocusable = DispatchFunction(10)
        val DefaultFocusState = DispatchFunction(13)
        val DefaultFocusStateAlt = DispatchFunction(14)
        val IsFocusableAlt = DispatchFunction(15)
        val IsFocusableSecond = DispatchFunction(16)
        val NoOpDrawScope = DispatchFunction(17)
        val NoOpLayout = DispatchFunction(18)
        val MarkNeedsLayout = DispatchFunction(19)
        val MarkNeedsLayoutAlt = DispatchFunction(20)
        val LayoutNodeGetter = DispatchFunction(21)
        val ClearChildFlag = DispatchFunction(22)
        val CopyChildFlag = DispatchFunction(23)
        val ClearChildFlagC = DispatchFunction(24)
        val LayoutGetter = DispatchFunction(25)
        val NoOpChildUpdate = DispatchFunction(26)
        val CopyChildFlagAlt = DispatchFunction(27)
        val ClearChildFlagAlt = DispatchFunction(28)
        val FocusUpdater = DispatchFunction(29)
    }

    /**
     * Kind 21 needs node.P.l to be non-null and throws NullPointerException otherwise; kind 25,
     * and any other kind, reads node.P.k instead.
     */
    fun layoutOf(node: k1.d0_2): i1.v_2 {
        return when (kind) {
            21 -> node.P.l!!
            else -> node.P.k
        }
    }

    fun isFocusable(node: t0.p_2): Boolean {
        return androidx.compose.ui.focus.a_2.y(node)
    }

    /**
     * Kinds 23 and 27 copy flag d into e, 22 clears d, 26 only calls b(), and 24, 28 and any other
     * kind clear c.
     */
    fun updateChild(child: k1.b_2) {
        when (kind) {
            22 -> child.b().d = false
            23 -> child.b().e = child.b().d
            24 -> child.b().c = false
            26 -> child.b()
            27 -> child.b().e = child.b().d
            else -> child.b().c = false
        }
    }

    /**
     * Kind 19 sets C before passing the node to c1_2.R; kind 20, and any other kind, only calls
     * t().
     */
    fun updateNode(node: k1.e_2) {
        when (kind) {
            19 -> {
                node.C = true
                c1_2.R(node)
            }
            else -> node.t()
        }
    }

    fun defaultFocusState(): t0.k_2 {
        return t0.k_2.b
    }

    override fun invoke(p1: Any?): Object? {
        when (kind) {
            0 -> {
                // Expects at least two numbers: [3, 7.9] gives IntPairState(3, 7) because toInt
                // truncates, and fewer elements throw IndexOutOfBoundsException.
                val list = p1 as List<Any>
                return IntPairState(
                    (list[0] as Number).toInt(),
                    (list[1] as Number).toInt()
                ) as Object
            }
            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                (receiver as m1.g_2).h(m1.n_2.e, Unit)
                return Unit as Object
            }
            // A Double 2.9 becomes 2, since toLong truncates toward zero.
            2 -> return (p1 as Number).toLong() as Object
            3 -> {
                // The cast only checks the argument type and throws ClassCastException on a
                // mismatch; the result is always Unit.
                p1 as o1.s_2
                return Unit as Object
            }
            5 -> return n0.MapKeyedStateHolder(p1 as Map<Any?, Any?>) as Object
            6 -> return p1 as Object
            7, 8 -> {
                p1 as o0.o_2
                return Unit as Object
            }
            9 -> return (!((p1 as q0.j_2) is q0.h_2)) as Object
            10, 15, 16 -> return isFocusable(p1 as t0.p_2) as Object
            11, 12, 13 -> {
                p1 as t0.b_2
                return defaultFocusState() as Object
            }
            14 -> {
                p1 as t0.b_2
                return defaultFocusState() as Object
            }
            17 -> {
                p1 as v0.b0_2
                return Unit as Object
            }
            18 -> {
                p1 as i1.j0_2
                return Unit as Object
            }
            19, 20 -> {
                updateNode(p1 as k1.e_2)
                return Unit as Object
            }
            21, 25 -> return layoutOf(p1 as k1.d0_2) as Object
            22, 23, 24, 26, 27, 28 -> {
                updateChild(p1 as k1.b_2)
                return Unit as Object
            }
            else -> {
                val node = p1 as k1.q0_2
                // r.q() runs only when k() is true, and a_2.x follows only if app.compose2.B
                // differs, by equals, from its value before q().
                if (node.k()) {
                    val r = node.r as t0.p_2
                    val old = app.compose2.B
                    r.q()
                    if (old != app.compose2.B) androidx.compose.ui.focus.a_2.x(r)
                }
                return Unit as Object
            }
        }
    }
}
