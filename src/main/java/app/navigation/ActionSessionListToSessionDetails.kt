/*
 * Describes the move from the session list to the session details screen, carrying the chosen
 * session, the screen it came from, the whole session array and a subject id. The navigation
 * component takes actionId to find the destination and reads arguments to build the Bundle for it,
 * so the keys written there are the names under which these values arrive.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.constants.Session
import java.io.Serializable

data class ActionSessionListToSessionDetails(
  val selectedItem: SessionsModel,
  val comeFrom: Session,
  val list: Array<SessionsModel>,
  val subId: String
) : NavDirections {
  override val actionId: Int = R.id.action_sessionListFragment_to_sessionDetailsFragment

  /**
   * A new Bundle is built on each read. Each object argument goes in as Parcelable if its class is
   * Parcelable, otherwise as Serializable. A class that is neither makes this getter throw before
   * anything is navigated.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SessionsModel::class.java)) {
        result.putParcelable("selectedItem", this.selectedItem as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SessionsModel::class.java)) {
        result.putSerializable("selectedItem", this.selectedItem as Serializable)
      } else {
        throw UnsupportedOperationException(SessionsModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
        result.putParcelable("comeFrom", this.comeFrom as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
        result.putSerializable("comeFrom", this.comeFrom as Serializable)
      } else {
        throw UnsupportedOperationException(Session::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putParcelableArray("list", this.list)
      result.putString("subId", this.subId)
      return result
    }
}
