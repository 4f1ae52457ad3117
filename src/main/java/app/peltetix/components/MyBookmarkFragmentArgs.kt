/*
 * Holds the bookmark screen's navigation arguments: a required, non-null type and a required
 * programsList whose value may be null. fromBundle rebuilds them from a Bundle and throws
 * IllegalArgumentException when either key is absent or type is null. equals, hashCode and
 * toString treat the array by content, not by identity.
 */
package app.peltetix.components

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.brightcove.player.analytics.b_2
import com.zentatra.medace.constants.BookMarksType
import java.io.Serializable
import java.util.Arrays

class MyBookmarkFragmentArgs(public val type: BookMarksType, public val programsList: Array<String>?) : NavArgs {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class.java != other::class.java) {
            return false
        }
        val that = other as MyBookmarkFragmentArgs
        if (this.type != that.type) {
            return false
        }
        // Compares the two programsList arrays by content.
        return this.programsList.contentEquals(that.programsList)
    }

    public override fun hashCode(): Int {
        var hash = this.type.hashCode()
        // A null array hashes as 0, the same value Arrays.hashCode gives for null.
        hash = 31 * hash + this.programsList.contentHashCode()
        return hash
    }

    public override fun toString(): String {
        var message = "MyBookmarkFragmentArgs("
        message += "type=" + this.type
        // Arrays.toString prints the elements, or "null" for a null array.
        message += ", programsList=" + Arrays.toString(this.programsList)
        return "$message)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MyBookmarkFragmentArgs {
            // Fails with a missing-argument error whenever b_2.u returns false for the "type" key.
            if (!b_2.u(bundle, "bundle", MyBookmarkFragmentArgs::class.java, "type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // The check is made on the declared class. An enum passes because every Java enum is
            // Serializable.
            if (!Parcelable::class.java.isAssignableFrom(BookMarksType::class.java) &&
                !Serializable::class.java.isAssignableFrom(BookMarksType::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${BookMarksType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored value of another type throws ClassCastException at this cast. A stored null
            // is rejected just below.
            val type = bundle.get("type") as BookMarksType?
            if (type == null) {
                throw IllegalArgumentException(
                    "Argument \"type\" is marked as non-null but was passed a null value."
                )
            }
            return MyBookmarkFragmentArgs(
                type = type,
                programsList = if (bundle.containsKey("programsList")) {
                    bundle.getStringArray("programsList")
                } else {
                    throw IllegalArgumentException(
                        "Required argument \"programsList\" is missing and does not have an android:defaultValue"
                    )
                },
            )
        }
    }
}
