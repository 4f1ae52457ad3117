package auth

import kotlin.coroutines.Continuation

import com.zentatra.medace.api.login.GenerateOtpRequest

class GenerateOtpCall(private val repository: AuthServiceHolder,private val params: Map<String, String>,
                      private val generateOtpRequest: GenerateOtpRequest
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(repository: AuthServiceHolder, params: Map<String, String>, generateOtpRequest: GenerateOtpRequest, continuation: Continuation<*>?) : this(repository, params, generateOtpRequest)


    /**
     * Takes the same inputs as ResendOtpCall; only the service method differs.
     */
    override suspend operator fun invoke()=repository.authService.generateOtp(params,generateOtpRequest)
}
