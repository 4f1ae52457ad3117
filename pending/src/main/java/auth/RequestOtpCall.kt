package auth

import com.zentatra.medace.api.userdelete.GenerateOtp

/**
 * Takes the userdelete GenerateOtp, not the login GenerateOtpRequest of GenerateOtpCall.
 */
class RequestOtpCall(private val repository: AuthServiceHolder,private val params: Map<String, String>
, private val otp: GenerateOtp
) {

    suspend operator fun invoke()=repository.authService.requestGenerateOtp(params,otp)
}
