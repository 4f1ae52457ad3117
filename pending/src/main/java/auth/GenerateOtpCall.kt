package auth

import com.zentatra.medace.api.login.GenerateOtpRequest

class GenerateOtpCall(private val repository: AuthServiceHolder,private val params: Map<String, String>,
                      private val generateOtpRequest: GenerateOtpRequest
)  {

    /**
     * Takes the same inputs as ResendOtpCall; only the service method differs.
     */
    suspend operator fun invoke()=repository.authService.generateOtp(params,generateOtpRequest)
}
