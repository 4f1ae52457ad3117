/*
 * Bottom sheet where the user enters the OTP sent to the saved phone number, verifies it or asks
 * for a new one. initViews gives the LoginViewModel a network helper, connects each of its state
 * streams to an OtpResponseHandler observer, sets the click listeners and starts a 30-second
 * countdown that disables the verify button. Back and edit pass a navigation result to the
 * previous screen and dismiss the sheet. Resend and verify launch their requests in the view
 * model's scope. Cancelling stops the timer and finishes the host activity, and dismissing also
 * stops it.
 */
package com.zentatra.medace.ui.login

import android.content.DialogInterface
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.login.GenerateOtpRequest
import com.zentatra.medace.api.login.VerifyOtpRequest
import com.zentatra.medace.api.profile.ProfileResponse
import databinding.OtpBottomSheetBinding
import app.nav.ProductType
import kotlinx.coroutines.launch
import app.accountverification.FragmentCallbackArgs
import app.login.BaseOtpBottomSheetFragment
import app.login.OtpResponseHandler
import app.login.OtpSheetArgs
import app.feed.ActionCountDownTimer
import utils.setNavigationResult
import api2.NetworkHelper

class OtpBottomSheetFragment : BaseOtpBottomSheetFragment<OtpBottomSheetBinding>(), View.OnClickListener {

    /**
     * Kept so onCancel and onDismiss can stop the running countdown; it stays null until
     * startCountdown runs.
     */
    private var countDownTimer: CountDownTimer? = null

    var profileResponse: ProfileResponse? = null
    val navArgs: OtpSheetArgs by navArgs()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> OtpBottomSheetBinding =
        OtpBottomSheetBinding::inflate

    override fun getProgressBar(): View {
        return binding.layoutProgress.root
    }

    /**
     * With outside touches and dragging both turned off, the sheet closes only through its buttons
     * or through a cancel such as the back key, and a cancel ends the activity in onCancel.
     */
    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun isDraggable(): Boolean {
        return false
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * The JVM getter is renamed because the default getViewModel name would clash with the
     * getViewModel override above, which returns BaseViewModel.
     */
    @get:JvmName("getLoginViewModel")
    val viewModel: LoginViewModel by viewModels()
    private val timeoutMillis: Long = 30000

    override fun initViews() {
        // The application context is used so the helper keeps no reference to this fragment's
        // context.
        viewModel.networkHelper = NetworkHelper(requireContext().applicationContext)
        binding.otpInput.otpField?.requestFocus()

        val otpListener = FragmentCallbackArgs(this, 1)
        binding.otpInput.setOtpListener(otpListener)
        binding.tvSubtitle.text =
            getString(R.string.enter_otp_sent_to, viewModel.getSavedPhoneNumber())

        // Each state stream gets its own handler, told apart by the integer. Tying the observers
        // to viewLifecycleOwner drops them when the sheet's view is destroyed.
        viewModel.stateListState.observe(viewLifecycleOwner, OtpResponseHandler(this, 6).observer)


        viewModel.profileState.observe(viewLifecycleOwner, OtpResponseHandler(this, 2).observer)

        viewModel.otpVerifyState.observe(viewLifecycleOwner, OtpResponseHandler(this, 3).observer)

        viewModel.otpRequestState.observe(viewLifecycleOwner, OtpResponseHandler(this, 0).observer)

        viewModel.productState.observe(viewLifecycleOwner, OtpResponseHandler(this, 1).observer)

        viewModel.registerState.observe(viewLifecycleOwner, OtpResponseHandler(this, 4).observer)

        viewModel.errorState.observe(viewLifecycleOwner, OtpResponseHandler(this, 5).observer)

        binding.ivBack.setOnClickListener(this)
        binding.ivEdit.setOnClickListener(this)
        binding.tvResendOtp.setOnClickListener(this)
        binding.btnVerifyOtp.setOnClickListener(this)
        startCountdown()
    }


    fun startCountdown() {
        // Verify stays disabled at half opacity while the countdown of timeoutMillis (30000 ms)
        // runs, and the timer is given this fragment as its target.
        binding.btnVerifyOtp.isEnabled = false
        binding.btnVerifyOtp.alpha = 0.5f
        countDownTimer = ActionCountDownTimer(3, timeoutMillis, this).start()
    }


    override fun getTheme(): Int {
        return R.style.BottomSheetDialog_Rounded_without_background
    }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancelled dialog is then dismissed, so onDismiss cancels the timer a second time, and
        // a second cancel has no further effect.
        countDownTimer?.cancel()
        // Closing the host activity means that cancelling leaves more than this sheet.
        requireActivity().finish()
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                // A missing authentication model is reported as not being a registration.
                val isRegistration = navArgs.authenticationModel?.isRegistration ?: false
                setNavigationResult("otp_back_press", isRegistration)
                dismiss()
            }

            R.id.ivEdit -> {
                // The same authentication model is passed back unchanged under the login_screen
                // key.
                setNavigationResult("login_screen", navArgs.authenticationModel)
                dismiss()
            }

            R.id.tvResendOtp -> {
                val model = viewModel
                val request = GenerateOtpRequest(viewModel.getSavedPhoneNumber())
                // The launch is in viewModelScope, so the request keeps running even if the sheet
                // is dismissed in the meantime.
                model.viewModelScope.launch {
                    model.generateOtp(request)
                }
            }

            R.id.btnVerifyOtp -> {
                viewModel.saveProductChoice(ProductType.TP)
                trackScreen("verify_otp_tapped")
                val model = viewModel
                // getOtp must return a value here, because a null would throw NullPointerException
                // at the !!.
                val otp = binding.otpInput.getOtp()!!
                val request = VerifyOtpRequest(model.getSavedPhoneNumber(), otp)
                model.viewModelScope.launch {
                    model.verifyOtp(request)
                }
            }
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        countDownTimer?.cancel()
    }

}
