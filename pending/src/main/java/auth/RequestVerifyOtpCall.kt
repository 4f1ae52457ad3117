package auth

import com.zentatra.medace.api.userdelete.VerifyOtp

class RequestVerifyOtpCall(private val repository: AuthServiceHolder,private val params: Map<String, String>
, private val verifyOtp: VerifyOtp
)  {

    /**
     * Must run inside a coroutine; the params map is passed on as given.
     */
    suspend operator fun invoke()=repository.authService.requestVerifyOTP(params,verifyOtp)
}
