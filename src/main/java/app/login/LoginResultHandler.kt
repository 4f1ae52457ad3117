package app.login

import com.zentatra.medace.model.AuthenticationDataModel
import com.zentatra.medace.ui.login.LoginFragment
import androidx.navigation.NavDirections
import filters.ViewUtils

/**
 * Behaviour depends on kind: kinds 1 and 3 expect an AuthenticationDataModel, kind 4 the directions
 * to the terms page, and every other kind expects a Boolean.
 */
class LoginResultHandler(private val fragment: LoginFragment, private val kind: Int) : Function1<Any?, Any?> {
    fun invoke(isRegistration: Boolean) {
        when (this.kind) {
            // Kinds 0 and 2 always open the dialog. Other Boolean kinds open it only for
            // registration and otherwise do nothing.
            0, 2 -> ViewUtils.navigate(fragment, ActionOpenLoginDialog(isRegistration, null))
            else -> if (isRegistration) ViewUtils.navigate(fragment, ActionOpenLoginDialog(true, null))
        }
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            1, 3 -> handleAuthentication(value as AuthenticationDataModel)
            // The login sheet sends the directions to the terms page as the result.
            4 -> ViewUtils.navigate(fragment, value as NavDirections)
            else -> invoke((value as Boolean))
        }
        return Unit
    }

    fun handleAuthentication(model: AuthenticationDataModel){
        when (this.kind) {
            1 -> {
                ViewUtils.navigate(fragment, ActionOpenLoginDialog(
                        model.isRegistration, model))
            }
            else -> {
                // Any kind other than 1 that reaches this branch opens the OTP sheet.
                ViewUtils.navigate(fragment,
                        ActionLoginToOtpBottomSheetFragment(model))
            }
        }
    }
}
