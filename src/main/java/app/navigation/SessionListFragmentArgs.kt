/*
 * Rebuilds the session list screen's arguments from a Bundle, and both comeFrom and subId must be
 * present and non-null. Any gap throws IllegalArgumentException naming that argument. comeFrom is
 * checked first, so a bundle missing both reports comeFrom.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.constants.Session
import java.io.Serializable

data class SessionListFragmentArgs(
  val comeFrom: Session,
  val subId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SessionListFragmentArgs {
      // The class loader is set so the Session value can be restored from the bundle.
      bundle.setClassLoader(SessionListFragmentArgs::class.java.classLoader)
      val __comeFrom : Session?
      if (bundle.containsKey("comeFrom")) {
        // A Kotlin enum is Serializable, so this check passes when Session is an enum. A value of
        // some other class under this key throws ClassCastException at the cast below.
        if (Parcelable::class.java.isAssignableFrom(Session::class.java) ||
            Serializable::class.java.isAssignableFrom(Session::class.java)) {
          __comeFrom = bundle.get("comeFrom") as Session?
        } else {
          throw UnsupportedOperationException(Session::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__comeFrom == null) {
          throw IllegalArgumentException("Argument \"comeFrom\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"comeFrom\" is missing and does not have an android:defaultValue")
      }
      val __subId : String?
      if (bundle.containsKey("subId")) {
        __subId = bundle.getString("subId")
        if (__subId == null) {
          throw IllegalArgumentException("Argument \"subId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subId\" is missing and does not have an android:defaultValue")
      }
      return SessionListFragmentArgs(__comeFrom, __subId)
    }
  }
}
