package com.zentatra.medace.ui.login

import userdelete.UserDeleteOtpRequester
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import api2.AccountData
import app.ui.base.BaseViewModel
import com.zentatra.medace.data.room.dao.TestPrepUserDao
import offline.OfflineVideoUseCase
import app.nav.ProductType
import app.shortcut.ShortcutViewModel
import subjectrepo.SubjectLiveData
import app.subscription.SubscriptionRepository

/**
 * Each source/state pair works the same way: setting any value on the source re-invokes the
 * matching use case with that value, and the state switches to the LiveData it returns.
 */
class LoginViewModel(
    val authUC: UserDeleteOtpRequester,
    val homeUC: SubjectLiveData,
    val openEdxUC: ShortcutViewModel,
    val offilneVideoUC: OfflineVideoUseCase,
    val testPrepUserDao: TestPrepUserDao?,
    val subscriptionUseCase: SubscriptionRepository,
) : BaseViewModel() {
    fun getSavedPhoneNumber(): String {
        // Returns "" when no number is saved; it never returns null.
        return prefs.getString("PHONE_NO", "") ?: ""
    }

    private val termsSource = MutableLiveData<Any>()
    val termsState =
        termsSource.switchMap {
            authUC.getTermsAndConditions.invoke(it)
        }
    private val countrySource = MutableLiveData<Any>()
    val countryState =
        countrySource.switchMap {
            authUC.getCountriesOTPRequest.invoke(it)
        }
    private val profileSource = MutableLiveData<Any>()
    val profileState =
        profileSource.switchMap {
            authUC.getCompleteProfile.invoke(it)
        }
    private val productSource = MutableLiveData<Any>()
    val productState =
        productSource.switchMap {
            openEdxUC.getProductList.invoke(it)
        }
    private val errorSource = MutableLiveData<Any>()
    val errorState =
        errorSource.switchMap {
            authUC.getErrorResponse.invoke(it)
        }
    private val loadingSource = MutableLiveData<Any>()
    val loadingState =
        loadingSource.switchMap {
            authUC.getLoading.invoke(it)
        }
    private val successSource = MutableLiveData<Any>()
    val successState =
        successSource.switchMap {
            authUC.getOTPSuccess.invoke(it)
        }
    var accountData: AccountData? = null
    private val otpRequestSource = MutableLiveData<Any>()
    val otpRequestState =
        otpRequestSource.switchMap {
            authUC.getOtpRequest.invoke(it)
        }
    private val otpVerifySource = MutableLiveData<Any>()
    val otpVerifyState =
        otpVerifySource.switchMap {
            authUC.verifyOtp.invoke(it)
        }
    private val registerSource = MutableLiveData<Any>()
    val registerState =
        registerSource.switchMap {
            authUC.registerUser.invoke(it)
        }
    /**
     * Public so the sheet can trigger the load. Its value is not passed to getStateList.
     */
    val stateListSource = MutableLiveData<String>()
    val stateListState =
        stateListSource.switchMap {
            authUC.getStateList.invoke()
        }

    fun saveProductChoice(productChoice: ProductType) {
        // Stored under the enum constant's name, so renaming a ProductType constant changes the
        // stored string.
        prefs.putString("PRODUCT_CHOOSEN", productChoice.name)
    }
}
