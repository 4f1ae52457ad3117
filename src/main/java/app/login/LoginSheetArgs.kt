/*
 * Holds the login sheet's navigation arguments and rebuilds them from a Bundle. fromBundle needs
 * both keys, isRegistration and the key spelled "authticationModel", and throws
 * IllegalArgumentException if either is absent. The key spelling must match the key the sender
 * writes.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.model.AuthenticationDataModel
import java.io.Serializable

data class LoginSheetArgs(
    val isRegistration: Boolean,
    val authenticationModel: AuthenticationDataModel?
) : NavArgs {

    override fun toString(): String {
        return "LoginBottomSheetFragmentArgs(isRegistration=$isRegistration, authticationModel=$authenticationModel)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginSheetArgs {
            // The class loader is set before any read so that a stored model object can be
            // unmarshalled into its own class.
            bundle.setClassLoader(LoginSheetArgs::class.java.classLoader)
            val tmpIsRegistration : Boolean
            if (bundle.containsKey("isRegistration")) {
                tmpIsRegistration = bundle.getBoolean("isRegistration")
            } else {
                throw IllegalArgumentException("Required argument \"isRegistration\" is missing and does not have an android:defaultValue")
            }
            val tmpAuthticationModel : AuthenticationDataModel?
            if (bundle.containsKey("authticationModel")) {
                // The type test looks only at the class, so it gives the same result on every
                // call.
                if (Parcelable::class.java.isAssignableFrom(AuthenticationDataModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(AuthenticationDataModel::class.java)) {
                    // A key that is present but holds null gives a null model; only an absent key
                    // throws. A value of another type throws ClassCastException here.
                    tmpAuthticationModel = bundle.get("authticationModel") as AuthenticationDataModel?
                } else {
                    throw UnsupportedOperationException(AuthenticationDataModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"authticationModel\" is missing and does not have an android:defaultValue")
            }
            return LoginSheetArgs(tmpIsRegistration, tmpAuthticationModel)
        }
    }
}
