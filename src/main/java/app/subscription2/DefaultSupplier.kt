/*
 * Maps a fixed integer id to a zero-argument result. Most ids yield Unit, two yield shared theme
 * objects, one builds a fresh Calendar and one ends the process. Any other id gets the default
 * TimeZone. The companion holds one prebuilt instance per id from 0 to 25, and onClose and NONE
 * are aliases of the id-0 instance, so callers reuse these shared objects rather than constructing
 * new ones.
 */
package app.subscription2

import app.theme.AppColors
import app.theme.Palette
import kotlin.system.exitProcess

/**
 * The id is fixed at construction and read on every invoke, so an instance always takes the same
 * branch; for example SUPPLIER_24 builds a new Calendar on each call rather than returning a
 * cached one.
 */
class DefaultSupplier(@JvmField val id: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (id) {
            // exitProcess has type Nothing and never returns, so id 15 stops the JVM with status 0
            // instead of producing a value.
            15 -> exitProcess(0)
            // These ids produce nothing beyond Unit. Id 25, and any id outside 0 to 25 such as a
            // negative one, appears in no branch and falls to else, which returns the default
            // TimeZone.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 18, 19, 20, 23 -> Unit
            21 -> AppColors.lightScheme
            24 -> java.util.Calendar.getInstance()
            22 -> Palette.defaultPalette
            else -> java.util.TimeZone.getDefault()
        }
    }

    companion object {
        @JvmField
        val SUPPLIER_0: DefaultSupplier = DefaultSupplier(0)

        @JvmField
        val SUPPLIER_1: DefaultSupplier = DefaultSupplier(1)

        @JvmField
        val SUPPLIER_2: DefaultSupplier = DefaultSupplier(2)

        @JvmField
        val SUPPLIER_3: DefaultSupplier = DefaultSupplier(3)

        @JvmField
        val SUPPLIER_4: DefaultSupplier = DefaultSupplier(4)

        @JvmField
        val SUPPLIER_5: DefaultSupplier = DefaultSupplier(5)

        @JvmField
        val SUPPLIER_6: DefaultSupplier = DefaultSupplier(6)

        @JvmField
        val SUPPLIER_7: DefaultSupplier = DefaultSupplier(7)

        @JvmField
        val SUPPLIER_8: DefaultSupplier = DefaultSupplier(8)

        @JvmField
        val SUPPLIER_9: DefaultSupplier = DefaultSupplier(9)

        @JvmField
        val SUPPLIER_10: DefaultSupplier = DefaultSupplier(10)

        @JvmField
        val SUPPLIER_11: DefaultSupplier = DefaultSupplier(11)

        @JvmField
        val SUPPLIER_12: DefaultSupplier = DefaultSupplier(12)

        @JvmField
        val SUPPLIER_13: DefaultSupplier = DefaultSupplier(13)

        @JvmField
        val SUPPLIER_14: DefaultSupplier = DefaultSupplier(14)

        @JvmField
        val SUPPLIER_15: DefaultSupplier = DefaultSupplier(15)

        @JvmField
        val SUPPLIER_16: DefaultSupplier = DefaultSupplier(16)

        @JvmField
        val SUPPLIER_17: DefaultSupplier = DefaultSupplier(17)

        @JvmField
        val SUPPLIER_18: DefaultSupplier = DefaultSupplier(18)

        @JvmField
        val SUPPLIER_19: DefaultSupplier = DefaultSupplier(19)

        @JvmField
        val SUPPLIER_20: DefaultSupplier = DefaultSupplier(20)

        @JvmField
        val SUPPLIER_21: DefaultSupplier = DefaultSupplier(21)

        @JvmField
        val SUPPLIER_22: DefaultSupplier = DefaultSupplier(22)

        @JvmField
        val SUPPLIER_23: DefaultSupplier = DefaultSupplier(23)

        @JvmField
        val SUPPLIER_24: DefaultSupplier = DefaultSupplier(24)

        @JvmField
        val SUPPLIER_25: DefaultSupplier = DefaultSupplier(25)

        /** Does nothing: the "close" button of a dialog that only needs to be dismissed. */
        @JvmField
        val onClose: DefaultSupplier = SUPPLIER_0

        /** Does nothing: no action for a dialog's negative button. */
        @JvmField
        val NONE: DefaultSupplier = SUPPLIER_0
    }
}
