/*
 * Carries the one Dissection argument for the video details screen and rebuilds it from a
 * navigation Bundle. fromBundle requires the "dissectionItem" key and a non-null value, and throws
 * otherwise. Equality, hash and text form all depend only on that single item, so two instances
 * holding equal items are interchangeable.
 */
package app.dissection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.model.Dissection
import java.io.Serializable

class DissectionVideoDetailsArgs(val dissectionItem: Dissection) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DissectionVideoDetailsArgs) return false
        if (dissectionItem != other.dissectionItem) return false
        return true
    }

    /**
     * Returns the item's own hash, which keeps the hash consistent with equals because equals
     * compares only that item.
     */
    override fun hashCode(): Int {
        var result = dissectionItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "DissectionVideoDetailsFragmentArgs(" +
                "dissectionItem=$dissectionItem" +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DissectionVideoDetailsArgs {
            // Sets the class loader so that the Bundle can find the Dissection class when it
            // unpacks the stored value.
            bundle.setClassLoader(DissectionVideoDetailsArgs::class.java.classLoader)
            val __dissectionItem : Dissection?
            if (bundle.containsKey("dissectionItem")) {
                // This checks the Dissection class itself, not the stored value, so if the class
                // implemented neither interface, any call with the key present would throw.
                if (Parcelable::class.java.isAssignableFrom(Dissection::class.java) || Serializable::class.java.isAssignableFrom(Dissection::class.java)) {
                    // A stored value of some other type throws ClassCastException at this cast.
                    __dissectionItem = bundle.get("dissectionItem") as Dissection?
                } else {
                    throw UnsupportedOperationException(Dissection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here.
                if (__dissectionItem == null) {
                    throw IllegalArgumentException("Argument \"dissectionItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key has no fallback value, so the caller gets an exception instead of
                // a default.
                throw IllegalArgumentException("Required argument \"dissectionItem\" is missing and does not have an android:defaultValue")
            }
            return DissectionVideoDetailsArgs(__dissectionItem)
        }
    }
}
