/*
 * Reads the destination's arguments back out of a Bundle into a typed value. fromBundle checks
 * each of the four keys in turn and throws on the first one that is absent, so a caller must
 * supply all of them. productCode and courseId only alias selectedProgram and
 * selectedSubscriptionPackage.
 */
package app.subscription2

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscriptionDetailsFragmentArgs(
    val title: String,
    val comeFrom: Int,
    val selectedSubscriptionPackage: Int,
    val selectedProgram: String
) : NavArgs {
    /** The product code ("TP" or "BS"), which is what selectedProgram carries. */
    val productCode: String
        get() = selectedProgram

    /** The package id (2787 test prep, 2786 basic sciences). */
    val courseId: Int
        get() = selectedSubscriptionPackage

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionDetailsFragmentArgs {
            // The class loader is set before any read so that class-based values in the bundle are
            // resolved with this class's loader.
            bundle.setClassLoader(SubscriptionDetailsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but maps to null is also rejected, because title is non-null
            // and containsKey alone would let it through.
            val title: String = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("comeFrom")) {
                throw IllegalArgumentException("Required argument \"comeFrom\" is missing and does not have an android:defaultValue")
            }
            // containsKey is checked first because getInt returns 0 for a missing key, which could
            // not be told apart from a real 0.
            val comeFrom: Int = bundle.getInt("comeFrom")
            if (!bundle.containsKey("selectedSubscriptionPackage")) {
                throw IllegalArgumentException("Required argument \"selectedSubscriptionPackage\" is missing and does not have an android:defaultValue")
            }
            val selectedSubscriptionPackage: Int = bundle.getInt("selectedSubscriptionPackage")
            if (!bundle.containsKey("selectedProgram")) {
                throw IllegalArgumentException("Required argument \"selectedProgram\" is missing and does not have an android:defaultValue")
            }
            val selectedProgram: String = bundle.getString("selectedProgram") ?: throw IllegalArgumentException("Argument \"selectedProgram\" is marked as non-null but was passed a null value.")
            return SubscriptionDetailsFragmentArgs(title, comeFrom, selectedSubscriptionPackage, selectedProgram)
        }
    }
}
