package com.zentatra.medace.ui.account.accountverification

import androidx.lifecycle.MutableLiveData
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

    private val _resendTrigger = MutableLiveData<Unit>()
    /**
     * Each result is derived from its own private trigger, so only this view model can fire it.
     */
    val resendResult = _resendTrigger.switchMapResult { it }

    private val _verifyTrigger = MutableLiveData<Unit>()
    val verifyResult = _verifyTrigger.switchMapResult { it }

    private val _deleteTrigger = MutableLiveData<Unit>()
    val deleteResult = _deleteTrigger.switchMapResult { it }

    val errorEvent = MutableLiveData<Unit>().switchMapResult { it }

    /**
     * Returns an empty string when no number is stored, because getString can return null.
     */
    fun getPhoneNumber() = prefs.getString("PHONE_NO", "") ?: ""
}
