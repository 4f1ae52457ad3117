/*
 * Describes one navigation move to the destination of action_open_dissection_details, carrying a
 * single Dissection; the navigation library reads actionId for the route and arguments for what
 * the destination receives. Two instances are equal exactly when their dissections are equal.
 */
package app.dissection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.model.Dissection
import java.io.Serializable

class ActionOpenDissectionDetails(
    public val dissection: Dissection
) : NavDirections {
    public override val actionId: Int = R.id.action_open_dissection_details

    /**
     * Builds a new Bundle on every read, with the dissection under the key dissectionItem. The
     * checks test the Dissection class, not the object, so every read takes the same branch;
     * Parcelable wins when both interfaces apply.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Dissection::class.java)) {
                result.putParcelable("dissectionItem", this.dissection as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Dissection::class.java)) {
                result.putSerializable("dissectionItem", this.dissection as Serializable)
            } else {
                throw UnsupportedOperationException(Dissection::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionOpenDissectionDetails) return false
        if (this.dissection != other.dissection) return false
        return true
    }

    public override fun hashCode(): Int = dissection.hashCode()

    public override fun toString(): String = "ActionOpenDissectionDetails(dissectionItem=${this.dissection})"
}
