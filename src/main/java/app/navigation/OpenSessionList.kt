/*
 * Builds the navigation to the session list as NavDirections: actionId names the action, and each
 * read of arguments builds a fresh Bundle holding comeFrom and subId under keys of the same names.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.constants.Session
import java.io.Serializable

data class OpenSessionList(
    val comeFrom: Session,
    val subId: String
) : NavDirections {
    override val actionId: Int = R.id.open_session_list

    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is checked before Serializable, so a type that is both is stored as
            // Parcelable; any enum implements Serializable and takes the second branch.
            if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
                putParcelable("comeFrom", this@OpenSessionList.comeFrom as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
                putSerializable("comeFrom", this@OpenSessionList.comeFrom as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Session::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putString("subId", this@OpenSessionList.subId)
        }
}
