/*
 * Navigation directions from the landing screen to login, carrying a registration flag and an
 * optional authentication model in the argument Bundle.
 */
package app.landing

import android.os.Bundle
import android.os.Parcelable
import com.zentatra.medace.R
import com.zentatra.medace.model.AuthenticationDataModel
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionLandingToLogin(
    val isRegistration: Boolean = false,
    val authticationModel: AuthenticationDataModel? = null,
) : NavDirections {
    override val actionId: Int = R.id.action_landing_fragment_to_loginFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isRegistration", this.isRegistration)
            // The class is checked each time arguments is read. The model is stored as Parcelable
            // if its class implements that, otherwise as Serializable, and if neither applies the
            // key is left out. A null model is stored as null.
            if (Parcelable::class.java.isAssignableFrom(AuthenticationDataModel::class.java)) {
                result.putParcelable("authticationModel", this.authticationModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AuthenticationDataModel::class.java)) {
                result.putSerializable("authticationModel", this.authticationModel as Serializable?)
            }
            return result
        }

    /**
     * The text names the action ActionLandingFragmentToLoginFragment, not this class.
     */
    override fun toString(): String =
        "ActionLandingFragmentToLoginFragment(isRegistration=" + isRegistration +
            ", authticationModel=" + authticationModel + ")"
}
