/*
 * Holds the bookmark filter sheet's navigation argument, an array of filter models, and rebuilds
 * it from a Bundle. fromBundle throws IllegalArgumentException both when the filterList key is
 * absent and when it maps to null.
 */
package app.alvatro.bindings

import android.os.Bundle

import com.zentatra.medace.model.TpBookmarkFilterDataModel

import androidx.navigation.NavArgs

data class TpBookmarkFilterSheetArgs(
    val filterList: Array<TpBookmarkFilterDataModel>
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TpBookmarkFilterSheetArgs {
            // The class loader is set before reading, so the parcelable filter models can be
            // unpacked.
            bundle.setClassLoader(TpBookmarkFilterSheetArgs::class.java.classLoader)
            if (!bundle.containsKey("filterList")) {
                throw IllegalArgumentException("Required argument \"filterList\" is missing and does not have an android:defaultValue")
            }
            // Each parcelable is cast to TpBookmarkFilterDataModel, so an element of another type
            // throws ClassCastException.
            val filterList =
                bundle.getParcelableArray("filterList")?.map { it as TpBookmarkFilterDataModel }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"filterList\" is marked as non-null but was passed a null value.")
            return TpBookmarkFilterSheetArgs(filterList)
        }
    }

    override fun toString(): String {
        return "TPBookmarkFilterBottomSheetFragmentArgs(filterList=${filterList.contentToString()})"
    }
}
