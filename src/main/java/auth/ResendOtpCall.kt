package auth

import kotlin.coroutines.Continuation

import com.zentatra.medace.api.login.GenerateOtpRequest

class ResendOtpCall(private val repository: AuthServiceHolder,private val params: Map<String, String>,
                    private val generateOtpRequest: GenerateOtpRequest
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(repository: AuthServiceHolder, params: Map<String, String>, generateOtpRequest: GenerateOtpRequest, continuation: Continuation<*>?) : this(repository, params, generateOtpRequest)


    /**
     * Same inputs as GenerateOtpCall, but calls resendOtp instead of generateOtp.
     */
    override suspend operator fun invoke()=repository.authService.resendOtp(params,generateOtpRequest)
}
