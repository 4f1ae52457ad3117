/*
 * Dispatches login-screen data requests by a kind number fixed at construction: invoke casts its
 * argument to the request type that kind expects and returns LiveData. The auth and state-list
 * kinds build a call from the use case's repository, usually with its headers, run it through
 * network.FlowBuilder, and map the result with an AuthResultMappers or HomeResultMappers function
 * before exposing the flow as LiveData. Kinds 1 and 5 go through generateOtp, and kinds 2 and 6 to
 * 9 through fetchData; each of these branches on kind again to pick the call.
 */
package app.login

import androidx.lifecycle.LiveData
import app.home.StateListCall
import auth.DeviceLogoutCall
import auth.GenerateOtpCall
import auth.RegisterFirebaseTokenCall
import auth.RegisterUserCall
import auth.RequestSessionIdCall
import auth.ResendOtpCall
import auth.VerifyOtpCall
import com.zentatra.medace.api.login.GenerateOtpRequest
import com.zentatra.medace.api.login.RegisterUserRequest
import com.zentatra.medace.api.login.VerifyOtpRequest
import com.zentatra.medace.api.login.firebasetoken.RegisterFirebaseTokenRequest
import com.zentatra.medace.api.userdelete.DeviceLogoutRequest
import com.zentatra.medace.ui.login.LoginViewModel
import homemappers.HomeResultMappers
import mappers.AuthResultMappers
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map

class LoginViewModelFunction(private val viewModel: LoginViewModel, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * The stateId is read only for kind 8. Kind 2 loads subjects, 6 requests a session id, 7 loads
     * the openEdx use case with true, and any other kind, including 9, fetches subscriptions.
     */
    fun fetchData(stateId: String?): LiveData<*>{
        return when (this.kind){
            2 -> viewModel.homeUseCase.subjects()
            6 -> {
                val authUseCase = viewModel.authUseCase
                val headers = authUseCase.headerProvider.authHeaders()
                val repository = authUseCase.repository
                network.FlowBuilder.build(RequestSessionIdCall(repository, headers, null)).map(AuthResultMappers.sessionId).asLiveData()
            }
            7 -> viewModel.openEdxUseCase.load(true)
            8 -> {
                val homeUseCase = viewModel.homeUseCase
                // Kind 8 needs a state id, so a null stateId throws NullPointerException before
                // any request is built.
                val id = stateId!!
                val headers = homeUseCase.headerProvider.headers()
                val repository = homeUseCase.repository
                network.FlowBuilder.build(StateListCall(repository, headers, id, null)).map(HomeResultMappers.stateInfo).asLiveData()
            }
            else -> viewModel.subscriptionUseCase.fetchSubscriptions() // 9
        }

    }

    fun generateOtp(request: GenerateOtpRequest?): LiveData<*>{
        // Kind 1 generates a new OTP. Every other kind resends it with the same request type; from
        // invoke, that other kind is 5.
        return when (this.kind){
            1 -> {
                val authUseCase = viewModel.authUseCase
                val otpRequest = request!!
                val headers = authUseCase.headerProvider.authHeaders()
                val repository = authUseCase.repository
                network.FlowBuilder.build(GenerateOtpCall(repository, headers, otpRequest, null)).map(AuthResultMappers.generateOtp).asLiveData()
            }
            else -> {
                val authUseCase = viewModel.authUseCase
                val otpRequest = request!!
                val headers = authUseCase.headerProvider.authHeaders()
                val repository = authUseCase.repository
                network.FlowBuilder.build(ResendOtpCall(repository, headers, otpRequest, null)).map(AuthResultMappers.resendOtp).asLiveData()
            }
        }
    }

    /**
     * Any kind not listed, such as 10 or a negative number, falls through to OTP verification.
     * Each branch casts value unchecked, so a value of the wrong type throws ClassCastException,
     * and a null request throws NullPointerException.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind){
            0 -> {
                // Device logout here and user registration in kind 4 are built without headers,
                // unlike the other auth calls.
                val request = (value as DeviceLogoutRequest?)!!
                val repository = viewModel.authUseCase.repository
                network.FlowBuilder.build(DeviceLogoutCall(repository, request, null)).map(AuthResultMappers.deviceLogout).asLiveData()
            }
            1 -> generateOtp(value as GenerateOtpRequest?)
            2 -> fetchData(value as String?)
            3 -> {
                val request = (value as RegisterFirebaseTokenRequest?)!!
                val authUseCase = viewModel.authUseCase
                val headers = authUseCase.headerProvider.authHeaders()
                val repository = authUseCase.repository
                network.FlowBuilder.build(RegisterFirebaseTokenCall(repository, headers, request, null)).map(AuthResultMappers.firebaseToken).asLiveData()
            }
            4 -> {
                val request = (value as RegisterUserRequest?)!!
                val repository = viewModel.authUseCase.repository
                network.FlowBuilder.build(RegisterUserCall(repository, request, null)).map(AuthResultMappers.registerUser).asLiveData()
            }
            5 -> generateOtp(value as GenerateOtpRequest?)
            6 -> fetchData(value as String?)
            7 -> fetchData(value as String?)
            8 -> fetchData(value as String?)
            9 -> fetchData(value as String?)
            else -> {
                val request = (value as VerifyOtpRequest?)!!
                val authUseCase = viewModel.authUseCase
                val headers = authUseCase.headerProvider.authHeaders()
                val repository = authUseCase.repository
                network.FlowBuilder.build(VerifyOtpCall(repository, headers, request, null)).map(AuthResultMappers.verifyOtp).asLiveData()
            }
        }
    }
}
