/*
 * Builds the navigation request from the dashboard to the session details screen. It carries the
 * tapped session, where the user came from, the full session array and a subject id. All four
 * fields feed the Bundle, equality and hashing in the same order. The array needs content-based
 * comparison, since Kotlin arrays otherwise compare by identity.
 */
package app.alranix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.constants.Session
import java.io.Serializable

class ActionToSessionDetails(
        val selectedItem: SessionsModel,
        val comeFrom: Session,
        val list: Array<SessionsModel>,
        val subId: String,
        )
    : NavDirections {
    override val actionId: Int
        get() = R.id.action_basicScienceDashboardFragment_to_sessionDetailsFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // SessionsModel is passed to putParcelableArray below, which compiles only if it is
            // Parcelable, so this first branch is the one taken.
            if (Parcelable::class.java.isAssignableFrom(SessionsModel::class.java)) {
                result.putParcelable("selectedItem", this.selectedItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SessionsModel::class.java)) {
                result.putSerializable("selectedItem", this.selectedItem as Serializable)
            } else {
                throw UnsupportedOperationException(SessionsModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Same Parcelable-then-Serializable choice for Session. A type that is neither throws
            // UnsupportedOperationException on each read of arguments.
            if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
                result.putParcelable("comeFrom", this.comeFrom as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
                result.putSerializable("comeFrom", this.comeFrom as Serializable)
            } else {
                throw UnsupportedOperationException(Session::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putParcelableArray("list", list)
            result.putString("subId", this.subId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToSessionDetails) {
            return false
        }
        if (selectedItem != other.selectedItem) {
            return false
        }
        if (comeFrom != other.comeFrom) {
            return false
        }
        // contentEquals compares elements pairwise. Two arrays holding equal sessions in the same
        // order match even when they are distinct objects, but the same sessions in a different
        // order do not.
        if (!list.contentEquals(other.list)) {
            return false
        }
        if (subId != other.subId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = selectedItem.hashCode()
        result = 31 * result + comeFrom.hashCode()
        // contentHashCode keeps the hash in step with contentEquals in equals, so equal requests
        // share a hash.
        result = 31 * result + list.contentHashCode()
        result = 31 * result + subId.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionBasicScienceDashboardFragmentToSessionDetailsFragment(selectedItem=$selectedItem, comeFrom=$comeFrom, list=${list.contentToString()}, subId=$subId)"
}
