package userdelete

import androidx.lifecycle.LiveData
import api2.RequestHeadersProvider
import auth.AuthServiceHolder
import auth.RequestOtpCall
import auth.UserLogoutCall
import api.SubscriptionApi
import com.zentatra.medace.api.userdelete.UserLogoutRequest
import com.zentatra.medace.api.userdelete.GenerateOtp
import coroutines.DispatcherProvider
import extensions.CommonExtensions
import flows.FlowBuilder

class UserDeleteOtpRequester(
    private val repo : AuthServiceHolder,
    private val apiUtils : RequestHeadersProvider,
    private val subscriptionApi: SubscriptionApi? = null
) {
    /** The service holder and header provider, for request functions that build the calls. */
    val repository: AuthServiceHolder get() = repo
    val headerProvider: RequestHeadersProvider get() = apiUtils

    /**
     * Headers are read again on every call. The OTP request flow is turned into LiveData that runs
     * on the background dispatcher.
     */
    fun sendOtp(generateOtpRequest: GenerateOtp) : LiveData<*> {
        val otpRequestHeader: Map<String, String> = apiUtils.getJsonHeaders()
        return CommonExtensions.toLiveData(
            FlowBuilder.build(
                RequestOtpCall(
                    repo,
                    otpRequestHeader,
                    generateOtpRequest,
                    null
                )
            ),
            DispatcherProvider.background
        )
    }

    /** Logs the user out on the server (this device or all, as the request says), as Resource states. */
    fun userLogoutCall(request: UserLogoutRequest): LiveData<*> {
        val headers: Map<String, String> = apiUtils.getJsonHeaders()
        return CommonExtensions.toLiveData(
            FlowBuilder.build(UserLogoutCall(repo, headers, request, null)),
            DispatcherProvider.background
        )
    }

    /** The user's plans (GET the active subscriptions), as Resource states. */
    fun getSubscriptions(): LiveData<*> {
        val api = checkNotNull(subscriptionApi) { "no subscription service" }
        val headers: Map<String, String> = apiUtils.getJsonHeaders()
        return CommonExtensions.toLiveData(
            FlowBuilder.build(suspend { api.fetchSubscriptions(headers) }),
            DispatcherProvider.background
        )
    }
}
