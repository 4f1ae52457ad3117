/*
 * Same shape as the details action but bound to action_open_dissection_module_videos, so the same
 * Dissection reaches a different destination under the same argument key, dissectionItem.
 */
package app.dissection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.model.Dissection
import java.io.Serializable

class ActionOpenDissectionModuleVideos(
    public val dissection: Dissection
) : NavDirections {
    public override val actionId: Int = R.id.action_open_dissection_module_videos

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable; because the test is on the Dissection
            // class, a class implementing neither makes every read of arguments throw
            // UnsupportedOperationException instead of returning a partial Bundle.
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
        if (other !is ActionOpenDissectionModuleVideos) return false
        if (this.dissection != other.dissection) return false
        return true
    }

    /**
     * Hash and equality both use only the dissection, so the two stay consistent when actions are
     * compared or used as keys.
     */
    public override fun hashCode(): Int = dissection.hashCode()

    public override fun toString(): String = "ActionOpenDissectionModuleVideos(dissectionItem=${this.dissection})"
}
