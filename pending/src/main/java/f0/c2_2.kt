/*
 * Iterable over part of table r: iterator() throws ConcurrentModificationException once r.x
 * differs from the captured t, otherwise it builds a t0_2 from s+1 to s + b7.d_2.i(s, r.r).
 */
package f0

import java.util.ConcurrentModificationException

class c2_2(private val s: Int, private val t: Int, table: b2_2): Iterable<Any?> {
    private val r: b2_2 = table

    override fun iterator(): Iterator<Any?> {
        if (this.r.x != this.t) {
            throw ConcurrentModificationException()
        } else {
            return t0_2(
                this.s + 1,
                this.s + b7.d_2.i(this.s, this.r.r),
                this.r
            )
        }
    }
}
