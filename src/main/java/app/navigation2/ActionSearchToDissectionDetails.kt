/*
 * Carries a single Dissection to the destination named by the action id. Each read of arguments
 * builds a new Bundle holding the item under "dissectionItem". The type check tries Parcelable
 * first, then Serializable, and throws if neither applies.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.model.Dissection
import java.io.Serializable

data class ActionSearchToDissectionDetailsFragment(
    val dissectionItem: Dissection
) : NavDirections {
    override val actionId: Int = R.id.action_search_to_dissection_details_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared class, so every call takes the same branch, and
            // Parcelable wins if Dissection implements both.
            if (Parcelable::class.java.isAssignableFrom(Dissection::class.java)) {
                result.putParcelable("dissectionItem", this.dissectionItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Dissection::class.java)) {
                result.putSerializable("dissectionItem", this.dissectionItem as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Dissection::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
