/*
 * Builds the navigation action that moves from the login bottom sheet to the policy screen and
 * carries which static page to show. Each read of arguments packs the fixed comeFrom value and the
 * page type into a new Bundle. equals and hashCode compare both values, so two actions for the
 * same page count as equal.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.constants.StaticPages
import java.io.Serializable

class ActionToPolicyFragment(val staticPageType: StaticPages) : NavDirections {
    /**
     * Every instance has the same value, so in practice equality between two actions depends only
     * on staticPageType.
     */
    val comeFrom = 1001
    override val actionId: Int
        get() = R.id.action_loginBottomSheetFragment_to_policyFragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            result.putInt("comeFrom", this.comeFrom)
            // The check is on the class, not the value, so every read takes the same branch.
            // Parcelable is tried before Serializable, and if StaticPages is neither, reading
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(StaticPages::class.java)) {
                result.putParcelable("staticPageType", this.staticPageType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StaticPages::class.java)) {
                result.putSerializable("staticPageType", this.staticPageType as Serializable)
            } else {
                throw UnsupportedOperationException(StaticPages::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToPolicyFragment) return false

        if (comeFrom != other.comeFrom) return false
        if (staticPageType != other.staticPageType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = comeFrom.hashCode()
        // This combines the two field hashes so that equal actions give equal hashes, matching
        // equals.
        result = 31 * result + staticPageType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionLoginBottomSheetFragmentToPolicyFragment(comeFrom=$comeFrom, staticPageType=$staticPageType)"
    }
}
