/*
 * Rebuilds a filter sheet's navigation arguments from a Bundle, with a required TpUser under
 * "faculty" and an optional "showAll" flag. fromBundle checks that the key exists, that TpUser can
 * be stored in a bundle and that the value is non-null before constructing the arguments.
 */
package ixvinor

import android.os.Bundle
import android.os.Parcelable
import com.zentatra.medace.data.room.entities.TpUser
import java.io.Serializable
import androidx.navigation.NavArgs
data class IxviNorFilterSheetArgs(val faculty: TpUser, val showAll: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IxviNorFilterSheetArgs {
            // Setting the class loader lets the bundle resolve the TpUser class when it unpacks
            // the stored value.
            bundle.setClassLoader(IxviNorFilterSheetArgs::class.java.classLoader)
            if (!bundle.containsKey("faculty")) throw IllegalArgumentException("Required argument \"faculty\" is missing and does not have an android:defaultValue")
            // The value can only be read back if TpUser is Parcelable or Serializable, so any
            // other type fails before the read.
            if (!Parcelable::class.java.isAssignableFrom(TpUser::class.java) && !Serializable::class.java.isAssignableFrom(
                    TpUser::class.java
                )
            ) throw UnsupportedOperationException(TpUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.") else {
                val faculty = bundle.get("faculty") as TpUser?
                if (faculty == null) throw IllegalArgumentException("Argument \"faculty\" is marked as non-null but was passed a null value.")
                // showAll defaults to false when absent, so a bundle holding only faculty yields
                // showAll = false.
                return IxviNorFilterSheetArgs(
                    faculty, if (bundle.containsKey("showAll")) bundle.getBoolean(
                        "showAll"
                    ) else false
                )
            }
        }
    }
}
