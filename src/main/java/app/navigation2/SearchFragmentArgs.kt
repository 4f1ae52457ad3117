/*
 * Holds the search screen's three navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires all three keys to be present. came_from and action_url must also hold non-null strings,
 * while program may hold null. A missing key or a forbidden null throws IllegalArgumentException
 * instead of returning partial arguments.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * from returns cameFrom unchanged, so both names always read the same value.
 */
data class SearchFragmentArgs(
    val cameFrom: String,
    val actionUrl: String,
    val program: String?
) : NavArgs {
    /** Where search was opened from ("TP" or "BS"). */
    val from: String
        get() = cameFrom

    companion object {
        /**
         * @param bundle bundle to extract arguments
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // The class loader is set before any read so that unparceling values from the bundle
            // resolves classes through the app's loader.
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val __came_from : String?
            if (bundle.containsKey("came_from")) {
                __came_from = bundle.getString("came_from")
                // A key that is present but holds null is rejected the same way as an absent key.
                if (__came_from == null) {
                    throw IllegalArgumentException("Argument \"came_from\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"came_from\" is missing and does not have an android:defaultValue")
            }
            val __action_url : String?
            if (bundle.containsKey("action_url")) {
                __action_url = bundle.getString("action_url")
                if (__action_url == null) {
                    throw IllegalArgumentException("Argument \"action_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"action_url\" is missing and does not have an android:defaultValue")
            }
            val __program : String?
            if (bundle.containsKey("program")) {
                // Unlike the other two keys, a present key holding null is accepted here and gives
                // a null program; only an absent key throws.
                __program = bundle.getString("program")
            } else {
                throw IllegalArgumentException("Required argument \"program\" is missing and does not have an android:defaultValue")
            }
            return SearchFragmentArgs(__came_from, __action_url, __program)
        }
    }
}
