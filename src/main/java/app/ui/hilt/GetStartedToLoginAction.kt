/*
 * Describes one navigation action from get-started to login, carrying the caller's registration
 * flag and an authentication model that is always null. Each read of arguments builds a new
 * Bundle, and equals, hashCode and toString cover both values.
 */
package app.ui.hilt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.model.AuthenticationDataModel
import java.io.Serializable

class GetStartedToLoginAction(
    public val isRegistration: Boolean
) : NavDirections {
  public val authenticationModel: AuthenticationDataModel? = null

  public override val actionId: Int = R.id.action_getStartedFragment_to_loginFragment

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      result.putBoolean("isRegistration", this.isRegistration)
      // Unlike the other actions, this getter does not throw when the model implements neither
      // interface; the model entry is then simply left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(AuthenticationDataModel::class.java)) {
        // The key is spelled authticationModel, and the destination must read exactly that
        // spelling.
        result.putParcelable("authticationModel", this.authenticationModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AuthenticationDataModel::class.java)) {
        result.putSerializable("authticationModel", this.authenticationModel as Serializable?)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class.java != this::class.java) return false

    other as GetStartedToLoginAction

    if (this.isRegistration != other.isRegistration) return false
    if (this.authenticationModel != other.authenticationModel) return false

    return true
  }

  public override fun hashCode(): Int {
    // Example: true with a null model gives 31 × 1 + 0 = 31; false gives 0.
    var result = if (this.isRegistration) 1 else 0
    result = 31 * result + (authenticationModel?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return ("ActionGetStartedFragmentToLoginFragment(isRegistration=${this.isRegistration}, authticationModel=${this.authenticationModel})")
  }
}
