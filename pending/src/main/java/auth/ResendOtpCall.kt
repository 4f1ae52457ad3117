package auth

import com.zentatra.medace.api.login.GenerateOtpRequest

class ResendOtpCall(private val repository: AuthServiceHolder,private val params: Map<String, String>,
                    private val generateOtpRequest: GenerateOtpRequest
)  {

    /**
     * Same inputs as GenerateOtpCall, but calls resendOtp instead of generateOtp.
     */
    suspend operator fun invoke()=repository.authService.resendOtp(params,generateOtpRequest)
}
