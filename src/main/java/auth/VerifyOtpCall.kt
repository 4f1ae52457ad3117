package auth

import kotlin.coroutines.Continuation

import com.zentatra.medace.api.login.VerifyOtpRequest

class VerifyOtpCall(private val repository: AuthServiceHolder,private val params: Map<String, String>,
                    private val verifyOtpRequest: VerifyOtpRequest
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(repository: AuthServiceHolder, params: Map<String, String>, verifyOtpRequest: VerifyOtpRequest, continuation: Continuation<*>?) : this(repository, params, verifyOtpRequest)

    /**
     * Takes the login VerifyOtpRequest; RequestVerifyOtpCall takes the userdelete VerifyOtp
     * instead.
     */
    override suspend operator fun invoke()=repository.authService.verifyOtp(params,verifyOtpRequest)
}
