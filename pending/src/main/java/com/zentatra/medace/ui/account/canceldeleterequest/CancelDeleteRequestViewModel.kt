package com.zentatra.medace.ui.account.canceldeleterequest

import androidx.lifecycle.MutableLiveData
import userdelete.UserDeleteOtpRequester
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import subjectrepo.SubjectLiveData
import javax.inject.Inject
import livedata.switchMapResult

@HiltViewModel
class CancelDeleteRequestViewModel @Inject constructor(
    val authUC: UserDeleteOtpRequester,
    val homeUC: SubjectLiveData,
) : BaseViewModel() {

    /**
     * Triggers stay private, so only this view model can fire the cancel and exit results.
     */
    private val _cancelTrigger = MutableLiveData<Unit>()
    val cancelResult = _cancelTrigger.switchMapResult { it }

    private val _exitTrigger = MutableLiveData<Unit>()
    val exitResult = _exitTrigger.switchMapResult { it }
}
