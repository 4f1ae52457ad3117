package auth

import com.zentatra.medace.api.login.VerifyOtpRequest

class VerifyOtpCall(private val repository: AuthServiceHolder,private val params: Map<String, String>,
                    private val verifyOtpRequest: VerifyOtpRequest
) {
    /**
     * Takes the login VerifyOtpRequest; RequestVerifyOtpCall takes the userdelete VerifyOtp
     * instead.
     */
    suspend operator fun invoke()=repository.authService.verifyOtp(params,verifyOtpRequest)
}
