/*
 * Handles the results of the login sheet's network calls. mode picks which call it serves: 0 for a
 * LogoutResponse, 1 and 2 for calls whose success leads to the OTP step, and any other value for
 * the state list. Each branch first hands the result to ErrorHandlingCallback and then updates the
 * fragment's binding, cast each time to FragmentBottomSheetLoginBinding. Success in modes 1 and 2
 * builds an AuthenticationDataModel from the form, saves the phone number in prefs, posts the
 * model under "request_otp_screen" and dismisses the sheet. Errors show as a field error, a dialog
 * or a toast, depending on mode.
 */
package app.login

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import api.ErrorHandlingCallback
import binding.FragmentBottomSheetLoginBinding
import app.dialog.DialogHelper
import extensions.setFragmentResult
import app.render.TaskDispatcher
import app.torvalin.TorvaLinLambda
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.login.states.StateListResponse
import com.zentatra.medace.api.userdelete.LogoutResponse
import com.zentatra.medace.model.AuthenticationDataModel
import com.zentatra.medace.ui.login.LoginBottomSheetFragment

/**
 * The fragment must still be attached when a callback arrives, because requireContext throws once
 * it is detached.
 */
class LoginSheetCallback(
    val fragment: LoginBottomSheetFragment,
    val mode: Int
) : ErrorHandlingCallback<Any?>(null, fragment) {

    override fun onError(
        error: ServerError?,
        response: Any?,
        statusCode: Int?,
        throwable: Throwable?
    ) {
        when (mode) {
            0 -> {
                super.onError(error, response as LogoutResponse?, statusCode, throwable)
                // In mode 0 the error text is placed on the phone number field.
                // LoginSheetTextWatcher mode 0 clears it on the next edit.
                val message = fragment.getErrorMessage(error)
                (fragment.binding as FragmentBottomSheetLoginBinding).phoneNumberInputLayout.error = message
            }
            1 -> {
                super.onError(error, response, statusCode, throwable)

                // 1713: the account is already logged in on another device
                val isMultipleDevice = error?.code == 1713

                // Error code 1713 opens a confirm dialog instead of a field error. The last two
                // arguments are passed as the dialog's actions.
                if (isMultipleDevice) {
                    DialogHelper.showConfirmDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.confirm),
                        fragment.getString(R.string.cancel),
                        fragment.getString(R.string.multiple_device_logged),
                        TaskDispatcher(fragment, 11),
                        TorvaLinLambda.INSTANCE_12
                    )
                } else {
                    // Any other mode 1 failure, including a null error, puts the message from
                    // getErrorMessage on the phone field.
                    val message = fragment.getErrorMessage(error)
                    (fragment.binding as FragmentBottomSheetLoginBinding).phoneNumberInputLayout.error = message
                }
            }

            2 -> {
                super.onError(error, response, statusCode, throwable)
                val message = fragment.getErrorMessage(error)
                // Mode 2 failures show a short toast instead of marking a field.
                Toast.makeText(
                    fragment.requireContext(),
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                // State-list failures only go to the base handler; the drop-down is left as it
                // was.
                super.onError(error, response as StateListResponse?, statusCode, throwable)
            }

        }

    }

    override fun onSuccess(response: Any?) {

        when (mode) {
            0 -> {
                super.onSuccess(response as LogoutResponse?)
                // The server's msg is shown when present; otherwise a generic "something went
                // wrong" string is shown.
                if (response?.msg != null) {
                    Toast.makeText(
                        fragment.requireContext(),
                        response?.msg,
                        Toast.LENGTH_SHORT
                    ).show()

                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.requireContext().resources.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            1 -> {
                super.onSuccess(response)
                // A null body on success is treated as a failure and shows only the generic toast.
                if (response != null) {
                    // Every field is trimmed, and isRegistration is copied from the sheet's
                    // navigation args, so the next screen learns which flow started it.
                    val authenticationModel = AuthenticationDataModel(
                        name = (fragment.binding as FragmentBottomSheetLoginBinding).nameEditText.text.toString()
                            .trim(),
                        phoneNumber = (fragment.binding as FragmentBottomSheetLoginBinding).phoneNumberEditText.text.toString()
                            .trim(),
                        email = (fragment.binding as FragmentBottomSheetLoginBinding).emailEditText.text.toString()
                            .trim(),
                        isRegistration = fragment.args.isRegistration
                    )
                    // The phone number is saved without trimming, unlike the model. For example, "
                    // 98765 " is saved as it stands, while the model holds "98765".
                    fragment.loginViewModel.prefs.put(
                        "PHONE_NO",
                        (fragment.binding as FragmentBottomSheetLoginBinding).phoneNumberEditText.text.toString()
                    )
                    // The model is posted as a fragment result before the sheet is dismissed.
                    setFragmentResult(
                        fragment,
                        "request_otp_screen",
                        authenticationModel
                    )
                    fragment.dismiss()
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.requireContext().resources.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Mode 2 success runs the same steps as mode 1: it builds the model, saves the phone,
            // posts the result and dismisses the sheet.
            2 -> {
                super.onSuccess(response)
                if (response != null) {
                    val authenticationModel = AuthenticationDataModel(
                        name = (fragment.binding as FragmentBottomSheetLoginBinding).nameEditText.text.toString()
                            .trim(),
                        phoneNumber = (fragment.binding as FragmentBottomSheetLoginBinding).phoneNumberEditText.text.toString()
                            .trim(),
                        email = (fragment.binding as FragmentBottomSheetLoginBinding).emailEditText.text.toString()
                            .trim(),
                        isRegistration = fragment.args.isRegistration
                    )
                    fragment.loginViewModel.prefs.put(
                        "PHONE_NO",
                        (fragment.binding as FragmentBottomSheetLoginBinding).phoneNumberEditText.text.toString()
                    )
                    setFragmentResult(
                        fragment,
                        "request_otp_screen",
                        authenticationModel
                    )
                    fragment.dismiss()
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.requireContext().resources.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                super.onSuccess(response as StateListResponse?)
                if (response != null) {
                    // stateList may be null. The map then gives null, and orEmpty turns that into
                    // an empty adapter instead of throwing.
                    val stateList = response.stateList
                    // Each row uses item_drop_down, with the state name written into its tvTitle
                    // view.
                    val adapter = ArrayAdapter(
                        fragment.requireContext(),
                        R.layout.item_drop_down, R.id.tvTitle, stateList?.map { state -> state.name }.orEmpty()
                    )
                    (fragment.binding as FragmentBottomSheetLoginBinding).stateEditText.setAdapter(
                        adapter
                    )
                    (fragment.binding as FragmentBottomSheetLoginBinding).stateEditText.setDropDownBackgroundDrawable(
                        ColorDrawable(Color.WHITE)
                    )


                    (fragment.binding as FragmentBottomSheetLoginBinding).stateEditText.onItemClickListener =
                        AdapterView.OnItemClickListener { parent, view, position, id ->
                            val pickedName = adapter.getItem(position)
                            // The picked text is matched by name to the first state with that
                            // name, so two states with the same name always give the first one's
                            // code. For example, picking "X" from [X:01, X:02] stores "01".
                            // updateSubmitButton is then called again with the trimmed fields and
                            // the new code.
                            fragment.stateCode = stateList?.firstOrNull { state -> state.name == pickedName }?.stateCode ?: ""
                            // A picked item without a code stores "" in stateCode.
                            fragment.updateSubmitButton(
                                (fragment.binding as FragmentBottomSheetLoginBinding).nameEditText.text.toString()
                                    .trim(),
                                (fragment.binding as FragmentBottomSheetLoginBinding).phoneNumberEditText.text.toString()
                                    .trim(),
                                stateCode = fragment.stateCode.orEmpty(),
                                (fragment.binding as FragmentBottomSheetLoginBinding).emailEditText.text.toString()
                                    .trim()
                            )
                        }

                }
            }

        }

    }

}
