/*
 * Opens live tutoring with a chosen session, where the user came from, the full session list and
 * an optional subject id. Each read of arguments builds a new Bundle. The two object values pass a
 * Parcelable-then-Serializable check, while the list and the id are put in directly.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.constants.Session
import java.io.Serializable

data class ActionSearchToLiveTutoring(
    val selectedItem: SessionsModel,
    val comeFrom: Session,
    val list: Array<SessionsModel>,
    val subId: String = ""
) : NavDirections {
    override val actionId: Int = R.id.action_search_to_live_tutoring

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(SessionsModel::class.java)) {
                result.putParcelable("selectedItem", this.selectedItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SessionsModel::class.java)) {
                result.putSerializable("selectedItem", this.selectedItem as Serializable)
            } else {
                throw UnsupportedOperationException(
                    SessionsModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // comeFrom goes through the same check as selectedItem, so a Session type that is
            // neither Parcelable nor Serializable throws before the list is written.
            if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
                result.putParcelable("comeFrom", this.comeFrom as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
                result.putSerializable("comeFrom", this.comeFrom as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Session::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // There is no runtime check here, since this call only accepts an array whose element
            // type is Parcelable.
            result.putParcelableArray("list", this.list)
            // The key is written even when subId keeps its default.
            result.putString("subId", this.subId)
            return result
        }
}
