/*
 * Abstract contract in which subclasses must implement seven members, three of them taking an
 * applier, while open hooks default to doing nothing and d returns b0_2.a.
 */
package f0

abstract class a0_2 {
    abstract fun a(applier: h0_2, changes: m0.d_2)

    open fun b() {}

    abstract fun c(): Boolean

    open fun d(): h0.e_2 {
        return b0_2.a
    }

    abstract fun e(): Int

    abstract fun f(): ap.h_2?

    abstract fun g(applier: h0_2)

    abstract fun h(keys: Set<*>)

    open fun i(owner: y_2) {}

    open fun j() {}

    open fun k(composer: Composer) {}

    abstract fun l(applier: h0_2)
}
