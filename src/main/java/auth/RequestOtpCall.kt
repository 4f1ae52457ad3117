package auth

import kotlin.coroutines.Continuation

import com.zentatra.medace.api.userdelete.GenerateOtp

/**
 * Takes the userdelete GenerateOtp, not the login GenerateOtpRequest of GenerateOtpCall.
 */
class RequestOtpCall(private val repository: AuthServiceHolder,private val params: Map<String, String>
, private val otp: GenerateOtp
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(repository: AuthServiceHolder, params: Map<String, String>, otp: GenerateOtp, continuation: Continuation<*>?) : this(repository, params, otp)


    override suspend operator fun invoke()=repository.authService.requestGenerateOtp(params,otp)
}
