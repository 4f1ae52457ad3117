/*
 * Shows a bottom sheet that either logs a user in by phone number or registers a new user, chosen
 * by args.isRegistration. In registration mode it shows name, email and state fields, asks for the
 * state list and offers a terms link. Text watchers on the fields and LiveData observers on the
 * sheet's LoginViewModel are wired in initViews. Tapping the main button builds a
 * RegisterUserRequest or GenerateOtpRequest and hands it to a state setter that runs in the view
 * model's scope. Switching modes and opening the terms both go back to the host through fragment
 * results, after which the sheet dismisses itself.
 */
package com.zentatra.medace.ui.login

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import api2.AppUtils
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.login.GenerateOtpRequest
import com.zentatra.medace.api.login.RegisterUserRequest
import dagger.hilt.android.AndroidEntryPoint
import databinding.BottomSheetLoginBinding
import filters.hide
import filters.setClickableSpan
import filters.setFragmentResult
import filters.setSpannableText
import filters.show
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import app.coroutines.asBlock
import com.zentatra.medace.api.login.states.StateListResponse
import data.resource.Resource
import app.login.BaseLoginBottomSheetFragment
import app.login.LoginSheetArgs
import app.login.LoginSheetCallback
import app.login.LoginSheetTextWatcher
import app.login.RegisterUserStateSetter
import app.login.ResendOtpStateSetter

@AndroidEntryPoint
class LoginBottomSheetFragment : BaseLoginBottomSheetFragment<BottomSheetLoginBinding>(),
    View.OnClickListener {
    companion object {
        const val THEME_FLAG = 0
    }

    /**
     * The JVM getter is renamed so Java callers reach it as getLoginViewModel().
     */
    @get:JvmName("getLoginViewModel")
    val viewModel: LoginViewModel by viewModels()
    val args: LoginSheetArgs by navArgs()

    /** The view model under the name the sheet's callbacks use (Java: getLoginViewModel()). */
    @get:JvmName("loginViewModelRef")
    val loginViewModel: LoginViewModel
        get() = viewModel

    /**
     * Starts empty and is sent as-is in the registration request; an empty value also keeps the
     * button disabled in registration mode.
     */
    var stateCode = ""

    override fun getProgressBar(): View? {
        // The progress layout's root view serves as this sheet's progress indicator.
        return binding.progressLayout.root
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog_Rounded_without_background
    }

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> BottomSheetLoginBinding = BottomSheetLoginBinding::inflate

    override fun initViews() {
        binding.btnLogin.setOnClickListener(this)
        binding.tvLoginOrRegister.setOnClickListener(this)

        // Each watcher gets its own index (phone 0, name 1, email 2) so one watcher class can
        // serve all three fields.
        binding.phoneNumberEditText.addTextChangedListener(
            LoginSheetTextWatcher(
                this,
                0,
            ),
        )
        binding.nameEditText.addTextChangedListener(
            LoginSheetTextWatcher(
                this,
                1,
            ),
        )
        binding.emailEditText.addTextChangedListener(
            LoginSheetTextWatcher(
                this,
                2,
            ),
        )

        // All four observers use viewLifecycleOwner, so they are removed with the sheet's view.
        viewModel.errorState.observe(viewLifecycleOwner, LoginSheetCallback(this, 1))
        viewModel.loadingState.observe(viewLifecycleOwner, LoginSheetCallback(this, 2))
        viewModel.registerState.observe(viewLifecycleOwner, LoginSheetCallback(this, 0))
        viewModel.stateListState.observe(viewLifecycleOwner, LoginSheetCallback(this, 3))

        // With only the phone field shown, the keyboard action becomes DONE; in registration mode
        // NEXT moves on to the other fields.
        if (args.isRegistration) {
            binding.nameInputLayout.show()
            binding.emailInputLayout.show()
            binding.stateInputLayout.show()
            binding.phoneNumberEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
        } else {
            binding.nameInputLayout.hide()
            binding.emailInputLayout.hide()
            binding.stateInputLayout.hide()
            binding.phoneNumberEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        }

        // Prefills each field the account model carries; a null model or a null field leaves that
        // input untouched.
        args.authenticationModel?.name?.let {
            binding.nameEditText.setText(it)
        }
        args.authenticationModel?.phoneNumber?.let {
            binding.phoneNumberEditText.setText(it)
        }
        args.authenticationModel?.email?.let {
            binding.emailEditText.setText(it)
        }

        val leadingPart: String
        val hintText: String
        // The link invites the opposite mode, such as "login" while registering and "get started"
        // while logging in.
        if (args.isRegistration) {
            leadingPart = getString(R.string.already_have_an_account)
            hintText = getString(R.string.login)
        } else {
            leadingPart = getString(R.string.new_to_medAce)
            hintText = getString(R.string.get_started)
        }
        binding.tvLoginOrRegister.setSpannableText(
            leadingPart,
            R.color.day_night_gray1_gray13,
            R.style.TabsDeselected,
            hintText,
            R.color.day_night_blue_blue16,
            R.style.CTASmall,
        )

        if (args.isRegistration) {
            // Setting "IN" starts the state-list request; its result reaches stateListState, which
            // the register tap later reads for the country code.
            viewModel.stateListSource.value = "IN"
            val termsOfServiceLabel = getString(R.string.terms_and_condition_agreement)
            val termsOfService = getString(R.string.terms_and_condition)
            binding.tvTermsAndCondition.setSpannableText(
                termsOfServiceLabel,
                R.color.day_night_gray2_white8,
                R.style.ErrorMessages_Label_Help_text,
                termsOfService,
                R.color.day_night_blue13_blue15,
                R.style.ErrorMessages_Label_Help_text,
            )
            binding.tvTermsAndCondition.show()
            // The link acts only when countryState holds a value. It hands the terms navigation to
            // the host under "terms_and_conditions" and closes the sheet.
            binding.tvTermsAndCondition.setClickableSpan(Pair(requireContext().getString(R.string.terms_and_condition)) {
                viewModel.countryState.value?.let {
                    val directions =
                        LoginFragmentDirections.actionLoginFragmentToTermsAndConditionsFragment(
                            it,
                        )
                    setFragmentResult(
                        this@LoginBottomSheetFragment,
                        "terms_and_conditions",
                        directions,
                    )
                    dismiss()
                }
            })
        } else {
            // Login mode keeps only the phone step, so the button asks for an OTP.
            binding.btnLogin.text = getString(R.string.request_otp)
        }
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling the sheet with back or an outside tap finishes the host activity, not just
        // the sheet.
        requireActivity().finish()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnLogin ->
                if (args.isRegistration) {
                    logEvent("continue_registration_tapped")
                    // Only an empty phone is checked here; the other rules are enforced through
                    // the button's enabled state from isEnabledBtn.
                    if (!binding.phoneNumberEditText.text.isNullOrEmpty()) {
                        val request =
                            RegisterUserRequest(
                                name = binding.nameEditText.text.toString().trim(),
                                email = binding.emailEditText.text.toString().trim(),
                                mobileNumber = binding.phoneNumberEditText.text.toString().trim(),
                                stateCode = stateCode,
                                countryCode =
                                    ((viewModel.stateListState.value as? Resource<*>)?.data as? StateListResponse)?.countryCode ?: "",
                            )
                        // Runs in viewModelScope, so it is cancelled if this sheet's view model is
                        // cleared.
                        viewModel.viewModelScope.launch(block = asBlock(RegisterUserStateSetter(viewModel, request, null)))
                    }
                } else {
                    if (!binding.phoneNumberEditText.text.isNullOrEmpty()) {
                        binding.phoneNumberEditText.text?.toString()?.let { phone ->
                            val request = GenerateOtpRequest(phone)
                            viewModel.viewModelScope.launch(block = asBlock(ResendOtpStateSetter(viewModel, request, null)))
                        }
                    }
                }

            // Sends the flipped mode to the host, so false becomes true for registration, then
            // closes this sheet.
            R.id.tvLoginOrRegister -> {
                setFragmentResult(
                    this,
                    "switch_login_registration",
                    !args.isRegistration,
                )
                dismiss()
            }
        }
    }

    /** Re-checks whether the continue button may be enabled after a field changed. */
    fun updateSubmitButton(name: String, phoneNumber: String, stateCode: String, email: String) =
        isEnabledBtn(name, phoneNumber, email, stateCode)

    /** Logs a tap of this sheet. */
    fun logEvent(eventName: String) = trackScreen(eventName)

    /**
     * Registration needs a non-empty state, a valid email, a 10-character phone and a name that
     * starts with a letter followed by 2 to 50 letters, digits, spaces or underscores. So "Al"
     * fails and "Ali" passes. Login needs only a phone of length 10; no digit check is made here.
     */
    fun isEnabledBtn(
        name: String,
        phoneNumber: String,
        email: String,
        state: String,
    ) {
        binding.btnLogin.isEnabled =
            if (args.isRegistration) {
                state.isNotEmpty() &&
                    Pattern.compile("^[A-Za-z][ A-Za-z0-9_]{2,50}$").matcher(name).matches() &&
                    phoneNumber.length == 10 &&
                    AppUtils.isValidEmail(email)
            } else {
                phoneNumber.length == 10
            }
    }
}
