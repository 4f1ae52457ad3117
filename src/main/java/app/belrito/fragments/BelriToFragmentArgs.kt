/*
 * Reads the fragment's navigation arguments from a Bundle: title and cameFrom are required
 * non-null strings, and isFromBookmark falls back to false when absent. A missing key and a key
 * holding null fail with different messages.
 */
package app.belrito.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
data class BelriToFragmentArgs(
        val title: String,
        val cameFrom: String,
        val isFromBookmark: Boolean = false
)
    : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BelriToFragmentArgs {
            // The class loader is set before any value is read, so that custom types stored in the
            // Bundle can be unparcelled.
            bundle.classLoader = BelriToFragmentArgs::class.java.classLoader
            val __title : String?
            val __cameFrom : String?
            val __isFromBookmark : Boolean
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("cameFrom")) {
                __cameFrom = bundle.getString("cameFrom")
                if (__cameFrom == null) {
                    throw IllegalArgumentException("Argument \"cameFrom\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cameFrom\" is missing and does not have an android:defaultValue")
            }
            // getBoolean also returns false for a missing key, so both branches give false when
            // the key is absent.
            if (bundle.containsKey("isFromBookmark")) {
                __isFromBookmark = bundle.getBoolean("isFromBookmark")
            }else{
                __isFromBookmark = false;
            }
            return BelriToFragmentArgs (__title, __cameFrom, __isFromBookmark)
        }
    }
}
