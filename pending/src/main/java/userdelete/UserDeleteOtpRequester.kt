package userdelete

import androidx.lifecycle.LiveData
import api2.RequestHeadersProvider
import auth.AuthServiceHolder
import auth.RequestOtpCall
import com.zentatra.medace.api.userdelete.GenerateOtp
import coroutines.DispatcherProvider
import extensions.CommonExtensions
import flows.FlowBuilder

class UserDeleteOtpRequester(
    private val repo : AuthServiceHolder,
    private val apiUtils : RequestHeadersProvider
) {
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
}
