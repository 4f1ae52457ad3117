package auth

import kotlin.coroutines.Continuation

import com.zentatra.medace.api.login.RegisterUserRequest

class RegisterUserCall(private val repository: AuthServiceHolder,private val registerUserRequest: RegisterUserRequest) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(repository: AuthServiceHolder, registerUserRequest: RegisterUserRequest, continuation: Continuation<*>?) : this(repository, registerUserRequest)


    /**
     * Takes no params map; the service gets only the request body.
     */
    override suspend operator fun invoke()=repository.authService.registerUser(registerUserRequest)
}
