/*
 * Builds the navigation request from the basic science dashboard to the dissection video details
 * screen, carrying one Dissection argument. The navigation component reads actionId to pick the
 * destination and arguments for the data, while equals, hashCode and toString all come from
 * dissectionItem alone.
 */
package app.alranix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.model.Dissection
import java.io.Serializable

class ActionToDissectionVideoDetails(val dissectionItem: Dissection) : NavDirections {
    override val actionId: Int
        get() = R.id.action_basicScienceDashboardFragment_to_DissectionVideoDetailsFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // This type check runs on every read of arguments and picks the Bundle write that fits
            // Dissection. A type that is neither Parcelable nor Serializable throws here, not when
            // the object is built.
            if (Parcelable::class.java.isAssignableFrom(Dissection::class.java)) {
                result.putParcelable("dissectionItem", this.dissectionItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Dissection::class.java)) {
                result.putSerializable("dissectionItem", this.dissectionItem as Serializable)
            } else {
                throw UnsupportedOperationException(Dissection::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToDissectionVideoDetails) {
            return false
        }
        if (dissectionItem != other.dissectionItem) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = dissectionItem.hashCode()

    override fun toString(): String =
        "ActionBasicScienceDashboardFragmentToDissectionVideoDetailsFragment(dissectionItem=$dissectionItem)"
}
