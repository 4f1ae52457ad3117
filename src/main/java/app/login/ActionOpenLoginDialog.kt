/*
 * Describes the action that opens the login dialog, passing a registration flag and an optional
 * authentication model as Bundle arguments that are rebuilt on each read.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.model.AuthenticationDataModel
import java.io.Serializable

data class ActionOpenLoginDialog(
    val isRegistration: Boolean,
    val authticationModel: AuthenticationDataModel?
): NavDirections {
    override val actionId: Int
        get() = R.id.action_open_login_dialog

    // Builds the navigation arguments
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("isRegistration", this.isRegistration)
        // Parcelable is checked before Serializable, so a model implementing both is stored as a
        // Parcelable; a null model is still written, under the same key that
        // LoginFragmentArgs.fromBundle reads.
        if (Parcelable::class.java.isAssignableFrom(AuthenticationDataModel::class.java)) {
            result.putParcelable("authticationModel", this.authticationModel)
        } else if (Serializable::class.java.isAssignableFrom(AuthenticationDataModel::class.java)) {
            result.putSerializable("authticationModel",
                this.authticationModel as Serializable?)
        } else {
            throw UnsupportedOperationException(AuthenticationDataModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
