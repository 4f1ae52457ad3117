package com.zentatra.medace.ui.account.accountverification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.accountverification.PostGenerateOtpCoroutine
import app.accountverification.PostGenerateOtpSecondaryCoroutine
import app.accountverification.PostVerifyOtpCoroutine
import app.coroutines.asBlock
import auth.RequestVerifyOtpCall
import auth.RevokeDeleteProfileCall
import com.zentatra.medace.api.ApiErrorResponse
import com.zentatra.medace.api.userdelete.DeleteProfileRequest
import com.zentatra.medace.api.userdelete.GenerateOtp
import com.zentatra.medace.api.userdelete.VerifyOtp
import coroutines.DispatcherProvider
import extensions.CommonExtensions
import flows.FlowBuilder
import kotlinx.coroutines.launch
import userdelete.UserDeleteOtpRequester
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import subjectrepo.SubjectLiveData
import javax.inject.Inject
import livedata.switchMapResult

@HiltViewModel
class AccountVerificationViewModel @Inject constructor(
    val authUC: UserDeleteOtpRequester,
    val homeUC: SubjectLiveData,
) : BaseViewModel() {

    // The trigger names are historical: verifyTrigger carries the first OTP request, deleteTrigger
    // a resend and resendTrigger the code to verify (the coroutine bodies in
    // app.accountverification write them).
    @JvmField
    val resendTrigger = MutableLiveData<VerifyOtp>()
    /**
     * Each result is derived from its own private trigger, so only this view model can fire it.
     */
    val resendResult = resendTrigger.switchMapResult { verifyOtp(it) }

    @JvmField
    val verifyTrigger = MutableLiveData<GenerateOtp>()
    val verifyResult = verifyTrigger.switchMapResult { authUC.sendOtp(it) }

    @JvmField
    val deleteTrigger = MutableLiveData<GenerateOtp>()
    val deleteResult = deleteTrigger.switchMapResult { authUC.sendOtp(it) }

    val errorEvent = MutableLiveData<Unit>().switchMapResult { it }

    /** Sends the OTP for the first time (its result arrives in verifyResult). */
    fun postGenerateOtp(request: GenerateOtp) {
        viewModelScope.launch(block = asBlock(PostGenerateOtpCoroutine(this, request, null)))
    }

    /** Sends the OTP again (its result arrives in deleteResult). */
    fun postGenerateOtpSecondary(request: GenerateOtp) {
        viewModelScope.launch(block = asBlock(PostGenerateOtpSecondaryCoroutine(this, request, null)))
    }

    /** Checks the typed OTP (its result arrives in resendResult). */
    fun postVerifyOtpDirect(request: VerifyOtp) {
        viewModelScope.launch(block = asBlock(PostVerifyOtpCoroutine(this, request, null)))
    }

    /**
     * POSTs the typed OTP for checking and, once it is verified, the deletion request itself
     * (user/profile/delete/request), as Resource states on the background dispatcher. A stored
     * DELETION_REQUEST makes the account screen offer to cancel it.
     */
    private fun verifyOtp(request: VerifyOtp): LiveData<*> {
        val headers: Map<String, String> = authUC.headerProvider.getJsonHeaders()
        return CommonExtensions.toLiveData(
            FlowBuilder.build(suspend {
                val verified = RequestVerifyOtpCall(authUC.repository, headers, request, null).invoke()
                if (verified is ApiErrorResponse<*>) verified
                else RevokeDeleteProfileCall(authUC.repository, headers, DeleteProfileRequest(deleteRequest = true), null)
                    .invoke().also { if (it !is ApiErrorResponse<*>) prefs.putBoolean("DELETION_REQUEST", true) }
            }),
            DispatcherProvider.background
        )
    }

    /**
     * Returns an empty string when no number is stored, because getString can return null.
     */
    fun getPhoneNumber() = prefs.getString("PHONE_NO", "") ?: ""
}
