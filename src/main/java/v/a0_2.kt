/*
 * Singleton function object that returns 100 each time it is invoked.
 */
package v

object a0_2 : Function0<Int> {
    override fun invoke(): Int = 100
}
