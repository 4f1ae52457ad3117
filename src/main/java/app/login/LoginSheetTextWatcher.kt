/*
 * Validates one login field per instance, with mode choosing the field: 0 for phone, 1 for name,
 * any other value for email. Only afterTextChanged acts. After each edit it sets or clears that
 * field's error. It then passes the current name, phone, email and fragment.stateCode to
 * updateSubmitButton, so the submit state follows every keystroke.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import api2.AppUtils
import binding.FragmentBottomSheetLoginBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.login.LoginBottomSheetFragment
import java.util.regex.Pattern

class LoginSheetTextWatcher(
    val fragment: LoginBottomSheetFragment,
    val mode: Int
) : TextWatcher {

    /**
     * Nothing is needed before or during a change; all work happens once the text is final.
     */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    override fun afterTextChanged(editable: Editable?) {

        when (mode) {
            0 -> {
                (fragment.binding as FragmentBottomSheetLoginBinding).phoneNumberInputLayout.error = ""
                // The phone text is passed untrimmed here, while the name and email are trimmed.
                fragment.updateSubmitButton(
                    (fragment.binding as FragmentBottomSheetLoginBinding).nameEditText.text?.trim()
                        .toString(),
                    editable.toString(),
                    fragment.stateCode,
                    (fragment.binding as FragmentBottomSheetLoginBinding).emailEditText.text?.trim()
                        .toString()
                )
            }

            1 -> {
                val context = fragment.requireContext()
                // a letter followed by 2 to 50 letters, digits, spaces or underscores
                val message = if (!Pattern.compile("^[A-Za-z][ A-Za-z0-9_]{2,50}$").matcher(editable.toString()).matches() && (editable.toString().isNotEmpty())) {
                    // Empty text never shows an error. Text that fails the pattern gets the
                    // minimum-length message if it is shorter than 3 characters, and the general
                    // message otherwise. For example, "Al" gives the minimum-length message and
                    // "1abc" gives the general one.
                    if ( (editable.toString().length < 3)){
                        context.getString(R.string.min_character_name_validation_message)
                    }else{
                        context.getString(R.string.name_validation_message)
                    }
                } else {
                    ""
                }
                (fragment.binding as FragmentBottomSheetLoginBinding).nameInputLayout.error = message
                (fragment.binding as FragmentBottomSheetLoginBinding).nameInputLayout.isErrorEnabled = message.isNotEmpty()

                // The name is passed as typed, without trimming, unlike the other two fields.
                fragment.updateSubmitButton(
                    editable.toString(),
                    (fragment.binding as FragmentBottomSheetLoginBinding).phoneNumberEditText.text?.trim()
                        .toString(),
                    email = (fragment.binding as FragmentBottomSheetLoginBinding).emailEditText.text?.trim()
                        .toString(), stateCode = fragment.stateCode
                )


            }

            else -> {
                val context = fragment.requireContext()
                // An empty email shows no error. Any other text is checked by
                // AppUtils.isValidEmail.
                val message = if (!AppUtils.isValidEmail(editable.toString()) && (editable.toString().isNotEmpty())) {
                    context.getString(R.string.email_validation)
                } else {
                    ""
                }
                (fragment.binding as FragmentBottomSheetLoginBinding).emailInputLayout.error = message
                (fragment.binding as FragmentBottomSheetLoginBinding).emailInputLayout.isErrorEnabled = message.isNotEmpty()
                // The email is trimmed before it is passed on; the error check above used the
                // untrimmed text.
                fragment.updateSubmitButton(
                    (fragment.binding as FragmentBottomSheetLoginBinding).nameEditText.text?.trim()
                        .toString(),
                    (fragment.binding as FragmentBottomSheetLoginBinding).phoneNumberEditText.text?.trim()
                        .toString(),
                    email = editable?.trim().toString(), stateCode = fragment.stateCode
                )
            }

        }

    }
}
