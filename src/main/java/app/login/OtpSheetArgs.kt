/*
 * Holds the OTP sheet's single navigation argument and rebuilds it from a Bundle. fromBundle sets
 * the class loader, then needs the key "authticationModel" to be present and throws
 * IllegalArgumentException if it is absent. A null stored under that key is accepted.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.model.AuthenticationDataModel
import java.io.Serializable

data class OtpSheetArgs(val authenticationModel: AuthenticationDataModel?) : NavArgs {

    override fun toString(): String {
        return "OtpBottomSheetFragmentArgs(authticationModel=$authenticationModel)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpSheetArgs {
            bundle.setClassLoader(OtpSheetArgs::class.java.classLoader)
            val tmpAuthticationModel : AuthenticationDataModel?
            if (bundle.containsKey("authticationModel")) {
                // The test is on the class, not the value, so every call takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(AuthenticationDataModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthenticationDataModel::class.java)) {
                    // A value of another type under this key throws ClassCastException here.
                    tmpAuthticationModel = bundle.get("authticationModel") as AuthenticationDataModel?
                } else {
                    throw UnsupportedOperationException(AuthenticationDataModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"authticationModel\" is missing and does not have an android:defaultValue")
            }
            return OtpSheetArgs(tmpAuthticationModel)
        }
    }
}
