/*
 * Forwards the x0.e_2 receiver of f to indicationInstance.e.
 */
package r

class x1_2(val indicationInstance: IndicationDrawer) : s0.e_2 {
    override fun x0.e_2.f() {
        indicationInstance.e(this)
    }
}
