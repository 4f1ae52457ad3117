/*
 * Runs the OTP check that comes before an account deletion. Setup asks the view model to send a
 * code for the stored phone number and starts the resend cool-down. The verify and resend taps
 * send requests with requestType "delete". Results come back through AccountVerificationCallback
 * observers that are bound to the view lifecycle. showOtpError turns a ServerError into text shown
 * under the OTP input.
 */
package com.zentatra.medace.ui.account.accountverification

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.userdelete.GenerateOtp
import com.zentatra.medace.api.userdelete.VerifyOtp
import dagger.hilt.android.AndroidEntryPoint
import databinding.AccountVerificationBinding
import extensions.show
import kotlinx.coroutines.launch
import app.feed.ActionCountDownTimer
import app.dashboard.SqlStatementBuilder
import app.accountverification.AccountVerificationCallback
import app.accountverification.HiltAccountVerificationFragmentBase
import verification.OtpEntryListener

@AndroidEntryPoint
class AccountVerificationFragment : HiltAccountVerificationFragmentBase<AccountVerificationBinding>(), View.OnClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AccountVerificationBinding
        get() = AccountVerificationBinding::inflate
    private val viewModel by viewModels<AccountVerificationViewModel>()

    private var resendTimer: CountDownTimer? = null
    /**
     * The length of the resend cool-down, in milliseconds, passed to the timer in
     * startResendTimer.
     */
    private val resendIntervalMillis: Long = 30_000L

    override fun getProgressBar(): View = binding.progress.root

    override fun initViews() {
        // The phone number comes from the PHONE_NO preference and is empty when none was stored;
        // the request is still sent in that case.
        val generateOtp = GenerateOtp(username = viewModel.getPhoneNumber(), requestType = "delete")
        viewModel.viewModelScope.launch { viewModel.postGenerateOtp(generateOtp) }

        binding.otpInput.focusView?.requestFocus()

        binding.otpInput.setOtpListener(OtpEntryListener(this, 0))
        binding.tvSecurityPurpose.text = getString(R.string.security_purpose, viewModel.getPhoneNumber())
        viewModel.verifyResult.observe(viewLifecycleOwner, AccountVerificationCallback(this, 0).successObserver)
        // resendResult is fed by the verify tap (postVerifyOtpDirect), so this observer sees the
        // verify-and-delete outcome, not a resend.
        viewModel.resendResult.observe(viewLifecycleOwner, AccountVerificationCallback(this, 3).successObserver)
        // deleteResult is fed by the resend tap (postGenerateOtpSecondary).
        viewModel.deleteResult.observe(viewLifecycleOwner, AccountVerificationCallback(this, 2).successObserver)
        viewModel.errorEvent.observe(viewLifecycleOwner, AccountVerificationCallback(this, 1).successObserver)
        binding.btnVerifyOtp.setOnClickListener(this)
        binding.tvResendOtp.setOnClickListener(this)
        startResendTimer()
    }

    override fun getBaseViewModel(): BaseViewModel? = viewModel

    fun startResendTimer() {
        binding.tvResendOtp.isEnabled = false
        binding.tvResendOtp.alpha = 0.5f

        // The started timer is kept so onDestroyView can cancel it; each call overwrites the
        // field.
        resendTimer = ActionCountDownTimer(1, resendIntervalMillis, this).start()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvResendOtp -> {
                val generateOtp = GenerateOtp(username = viewModel.getPhoneNumber(), requestType = "delete")
                viewModel.viewModelScope.launch { viewModel.postGenerateOtpSecondary(generateOtp) }
            }
            // getOtp() must not return null here, since the non-null assertion throws otherwise.
            R.id.btnVerifyOtp -> {
                // Call API to verify OTP
                val verifyOtp = VerifyOtp(
                    username = viewModel.getPhoneNumber(),
                    otp = binding.otpInput.getOtp()!!,
                    requestType = "delete"
                )
                viewModel.viewModelScope.launch { viewModel.postVerifyOtpDirect(verifyOtp) }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        resendTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.account_verification), "")
        setToolbarBackButton(true) // Back button for this screen
    }

    fun showOtpError(error: ServerError?) {
        // A null error or a null code looks up code 1. A code with no known type yields null and
        // falls through to the next choice below.
        val type = SqlStatementBuilder.fromCode(error?.code ?: 1)

        // The message priority is the mapped string resource, then the server's description, then
        // a generic text. For example, an unmapped code with no description shows
        // something_went_wrong.
        val msg = type?.let { getString(it.messageRes) }
            ?: error?.errorDescription
            ?: requireContext().getString(R.string.something_went_wrong)

        binding.tvOtpError.text = msg
        // Clears the typed digits so the next attempt starts empty.
        binding.otpInput.clear()
        binding.tvOtpError.show()
    }
}
