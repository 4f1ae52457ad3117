package com.zentatra.medace.ui.account.canceldeleterequest

import androidx.lifecycle.MutableLiveData
import userdelete.UserDeleteOtpRequester
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import subjectrepo.SubjectLiveData
import javax.inject.Inject
import livedata.switchMapResult
import app.ui.canceldelete.CancelDeleteRequestFunction

@HiltViewModel
class CancelDeleteRequestViewModel @Inject constructor(
    val authUC: UserDeleteOtpRequester,
    val homeUC: SubjectLiveData,
) : BaseViewModel() {

    /**
     * Triggers stay private, so only this view model can fire the cancel and exit results.
     */
    /** A revoke of the account deletion (a DeleteProfileRequest). */
    val cancelTrigger = MutableLiveData<Any?>()
    val cancelResult = cancelTrigger.switchMapResult(CancelDeleteRequestFunction(this, 1))

    /** The profile reload after a revoke (ClearMessageCoroutine sets it). */
    @JvmField
    val exitTrigger = MutableLiveData<Any?>()
    val exitResult = exitTrigger.switchMapResult(CancelDeleteRequestFunction(this, 0))

    /** The use cases under the names the request function reads. */
    val authUseCase: UserDeleteOtpRequester
        get() = authUC
    val homeUseCase: SubjectLiveData
        get() = homeUC
}
