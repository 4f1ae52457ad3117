package auth

import kotlin.coroutines.Continuation

import com.zentatra.medace.api.userdelete.VerifyOtp

class RequestVerifyOtpCall(private val repository: AuthServiceHolder,private val params: Map<String, String>
, private val verifyOtp: VerifyOtp
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(repository: AuthServiceHolder, params: Map<String, String>, verifyOtp: VerifyOtp, continuation: Continuation<*>?) : this(repository, params, verifyOtp)


    /**
     * Must run inside a coroutine; the params map is passed on as given.
     */
    override suspend operator fun invoke()=repository.authService.requestVerifyOTP(params,verifyOtp)
}
