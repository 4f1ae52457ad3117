package com.zentatra.medace.ui.login

import userdelete.UserDeleteOtpRequester
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import api2.NetworkHelper
import app.login.LoginViewModelFunction
import com.zentatra.medace.api.login.GenerateOtpRequest
import com.zentatra.medace.api.login.VerifyOtpRequest
import com.zentatra.medace.constants.StaticPages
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
    /*
     * Requests of the login and OTP sheets (each sheet has its own instance): the state setters
     * (the StateSetter classes of app.login) write a request into one of these, and the matching result below
     * runs the call (LoginViewModelFunction, by kind) while it is observed.
     */
    @JvmField
    val generateOtpState = MutableLiveData<Any>()
    @JvmField
    val resendOtpState = MutableLiveData<Any>()
    @JvmField
    val verifyOtpState = MutableLiveData<Any>()
    @JvmField
    val registerUserState = MutableLiveData<Any>()
    @JvmField
    val registerFirebaseTokenState = MutableLiveData<Any>()
    @JvmField
    val deviceLogoutState = MutableLiveData<Any>()
    /** Set after a verified login: loads the profile. */
    @JvmField
    val submitTokenState = MutableLiveData<Any>()
    /** Set after a verified login: loads the test-prep users. */
    @JvmField
    val userState = MutableLiveData<Any>()
    @JvmField
    val phoneState = MutableLiveData<Any>()

    /** The use cases under the names the request functions read. */
    val authUseCase: UserDeleteOtpRequester get() = authUC
    val homeUseCase: SubjectLiveData get() = homeUC
    val openEdxUseCase: ShortcutViewModel get() = openEdxUC
    val offlineVideoUseCase: OfflineVideoUseCase get() = offilneVideoUC

    /** Checks the connection before the FCM token is sent; set by the screen's injection. */
    lateinit var networkHelper: NetworkHelper

    @get:JvmName("savedPhoneNumber")
    val savedPhoneNumber: String
        get() = getSavedPhoneNumber()

    /** Registers this device's push-notification token for the user (POST user/device/register). */
    fun registerDeviceToken(token: String, context: android.content.Context) {
        // Kept for the logout request, which asks the server to drop it.
        prefs.writeString("FIREBASE_TOKEN", token)
        viewModelScope.launch(
            block = app.coroutines.asBlock(
                app.login.RegisterFirebaseTokenStateSetter(
                    this,
                    com.zentatra.medace.api.login.firebasetoken.RegisterFirebaseTokenRequest(token, "android"),
                    null
                )
            )
        )
    }

    /** Sends an OTP again (the OTP sheet's "resend"). */
    suspend fun generateOtp(request: GenerateOtpRequest) {
        generateOtpState.value = request
    }

    /** Verifies the entered OTP. */
    suspend fun verifyOtp(request: VerifyOtpRequest) {
        verifyOtpState.value = request
    }

    @Suppress("UNCHECKED_CAST")
    private fun loginCall(kind: Int, value: Any?): LiveData<Any> =
        LoginViewModelFunction(this, kind).invoke(value) as LiveData<Any>

    /** The results of several requests in one LiveData (a sheet sets only the ones it uses). */
    private fun merged(vararg sources: Pair<LiveData<*>, Int>): LiveData<Any> {
        val result = MediatorLiveData<Any>()
        for ((source, kind) in sources) {
            result.addSource(source.switchMap { loginCall(kind, it) }) { result.value = it }
        }
        return result
    }

    fun getSavedPhoneNumber(): String {
        // Returns "" when no number is saved; it never returns null.
        return prefs.getString("PHONE_NO", "") ?: ""
    }

    private val termsSource = MutableLiveData<Any>()
    val termsState =
        termsSource.switchMap {
            loginCall(6, it)
        }
    private val countrySource = MutableLiveData<Any>()
    /**
     * What the terms link of the login sheet opens (the terms page); set from the start so the
     * link works at once.
     */
    val countryState = MutableLiveData<Any>(StaticPages.TERMS_AND_CONDITIONS)
    private val profileSource = MutableLiveData<Any>()
    /** The OTP sheet's resend (otp/resend); the login sheet's first request is otp/generate. */
    val profileState =
        generateOtpState.switchMap {
            loginCall(5, it)
        }
    private val productSource = MutableLiveData<Any>()
    val productState =
        registerFirebaseTokenState.switchMap {
            loginCall(3, it)
        }
    val errorSource = MutableLiveData<Any>()
    /** Login sheet: otp/generate, which answers 1713 for a number logged in on another device. */
    val errorState =
        merged(resendOtpState to 1, errorSource to 9)
    private val loadingSource = MutableLiveData<Any>()
    val loadingState =
        registerUserState.switchMap {
            loginCall(4, it)
        }
    private val successSource = MutableLiveData<Any>()
    val successState =
        successSource.switchMap {
            loginCall(1, it)
        }
    var accountData: AccountData? = null
    private val otpRequestSource = MutableLiveData<Any>()
    val otpRequestState =
        submitTokenState.switchMap {
            loginCall(2, it)
        }
    private val otpVerifySource = MutableLiveData<Any>()
    /** After a verified login, with the profile load: the LMS session (oauth2/login/). */
    val otpVerifyState =
        submitTokenState.switchMap {
            loginCall(6, it)
        }
    private val registerSource = MutableLiveData<Any>()
    val registerState =
        merged(deviceLogoutState to 0, userState to 7)
    /**
     * Public so the sheet can trigger the load. Its value is not passed to getStateList.
     */
    val stateListSource = MutableLiveData<String>()
    val stateListState =
        merged(stateListSource to 8, verifyOtpState to 10)

    fun saveProductChoice(productChoice: ProductType) {
        // Stored under the enum constant's name, so renaming a ProductType constant changes the
        // stored string.
        prefs.putString("PRODUCT_CHOOSEN", productChoice.name)
    }
}
