/*
 * Describes the navigation action from login to the OTP bottom sheet, packing the optional
 * authentication model into a fresh Bundle each time arguments is read.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.model.AuthenticationDataModel
import java.io.Serializable

data class ActionLoginToOtpBottomSheetFragment(
    val authticationModel: AuthenticationDataModel?
): NavDirections {
    override val actionId: Int
        get() = R.id.action_login_to_otpBottomSheetFragment

    // Builds the navigation arguments
    override val arguments: Bundle get() {
        val result = Bundle()
        // The branch depends on the model's class, not its value, so a null model is still stored
        // under the key, and a class that is neither Parcelable nor Serializable makes every read
        // throw.
        if (Parcelable::class.java.isAssignableFrom(AuthenticationDataModel::class.java)) {
            result.putParcelable("authticationModel", this.authticationModel)
        } else if (Serializable::class.java.isAssignableFrom(AuthenticationDataModel::class.java)) {
            result.putSerializable("authticationModel",
                this.authticationModel as Serializable?)
        } else {
            throw UnsupportedOperationException("${AuthenticationDataModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
