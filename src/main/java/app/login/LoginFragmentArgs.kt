/*
 * Rebuilds the login screen's arguments from a Bundle, reading the isRegistration and
 * authticationModel keys that ActionOpenLoginDialog writes.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import com.brightcove.player.analytics.b_2
import com.zentatra.medace.model.AuthenticationDataModel
import java.io.Serializable

data class LoginFragmentArgs(
    val isRegistration: Boolean,
    val authticationModel: AuthenticationDataModel?
 ) : androidx.navigation.NavArgs {
    /** The authentication model under its correctly spelled name. */
    val authenticationModel: AuthenticationDataModel?
        get() = authticationModel

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Stays false unless the b_2.u check on the bundle passes.
            var isRegistration = false
            if (b_2.u(bundle, "bundle", LoginFragmentArgs::class.java, "isRegistration")) {
                isRegistration = bundle.getBoolean("isRegistration")
            }
            val authenticationModel: AuthenticationDataModel? =  bundle.run {
                var obj: Any? = null
                // A missing key leaves the model null, and so does a key holding null, while a
                // value of another type fails the cast with ClassCastException.
                if (containsKey("authticationModel")) {
                    // The check is on the class, so it fails the same way for every bundle,
                    // whatever it holds.
                    if (Parcelable::class.java.isAssignableFrom(AuthenticationDataModel::class.java) || Serializable::class.java.isAssignableFrom(
                            AuthenticationDataModel::class.java)) {
                        obj = get("authticationModel") as AuthenticationDataModel?
                    } else {
                        throw UnsupportedOperationException(AuthenticationDataModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                obj as AuthenticationDataModel?
            }
            return LoginFragmentArgs(isRegistration, authenticationModel)
        }
    }
}
