/*
 * Describes one navigation action to the session list, carrying the caller's Session value and
 * subscription id. Each read of arguments builds a new Bundle, and equals and hashCode use both
 * values.
 */
package app.alranix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.constants.Session
import java.io.Serializable

class ActionOpenSessionList(
    public val comeFrom: Session,
    public val subId: String
) : NavDirections {
  public override val actionId: Int = R.id.action_open_sessionListFragment

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // Parcelable is tested first; an enum type that is not Parcelable lands in the Serializable
      // branch, since java.lang.Enum implements Serializable.
      if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
        result.putParcelable("comeFrom", this.comeFrom as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
        result.putSerializable("comeFrom", this.comeFrom as Serializable)
      } else {
        throw UnsupportedOperationException(Session::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Reached only if comeFrom was stored; when the type check throws, no Bundle is returned at
      // all.
      result.putString("subId", this.subId)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class.java != this::class.java) return false

    other as ActionOpenSessionList

    if (this.comeFrom != other.comeFrom) return false
    if (this.subId != other.subId) return false

    return true
  }

  public override fun hashCode(): Int {
    // Example: the result is 31 times comeFrom's hash plus subId's hash, so swapping subId alone
    // changes the hash.
    var result = this.comeFrom.hashCode()
    result = 31 * result + this.subId.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionOpenSessionListFragment(comeFrom=${this.comeFrom}, subId=${this.subId})"
  }
}
