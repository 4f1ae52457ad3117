/*
 * Holds the overflow menu sheet's one navigation argument, a required array of action strings, and
 * rebuilds it from a Bundle. It throws IllegalArgumentException when "actions" is absent or holds
 * null.
 */
package app.peltetix.components

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlayListOverFlowMenuBottomSheetFragmentArgs(
    val actions: Array<String>
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayListOverFlowMenuBottomSheetFragmentArgs {
            // Set before any read so the bundle's contents can be unparcelled.
            bundle.setClassLoader(PlayListOverFlowMenuBottomSheetFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("actions")) {
                throw IllegalArgumentException("Required argument \"actions\" is missing and does not have an android:defaultValue")
            }
            val actions: Array<String>? = bundle.getStringArray("actions")
            if (actions == null) {
                throw IllegalArgumentException("Argument \"actions\" is marked as non-null but was passed a null value.")
            }
            return PlayListOverFlowMenuBottomSheetFragmentArgs(actions)
        }
    }
}
