/*
 * Holds the single required Dissection navigation argument and rebuilds it from a Bundle.
 * fromBundle fails in three ways: the key is missing, the type cannot be stored in a Bundle, or
 * the stored value is null.
 */
package app.dissection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.model.Dissection
import java.io.Serializable

data class DissectionVideoModulesFragmentArgs(
    val dissectionItem: Dissection,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DissectionVideoModulesFragmentArgs {
            val __dissectionItem : Dissection?
            if (com.brightcove.player.analytics.b_2.u(bundle, "bundle", DissectionVideoModulesFragmentArgs::class.java, "dissectionItem")) {
                // The type check runs before the read, so a Dissection that is neither Parcelable
                // nor Serializable throws UnsupportedOperationException even when the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(Dissection::class.java) ||
                    Serializable::class.java.isAssignableFrom(Dissection::class.java)) {
                    __dissectionItem = bundle.get("dissectionItem") as Dissection?
                } else {
                    throw UnsupportedOperationException(Dissection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the data class
                // property is non-null.
                if (__dissectionItem == null) {
                    throw IllegalArgumentException("Argument \"dissectionItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dissectionItem\" is missing and does not have an android:defaultValue")
            }
            return DissectionVideoModulesFragmentArgs(__dissectionItem)
        }
    }
}
