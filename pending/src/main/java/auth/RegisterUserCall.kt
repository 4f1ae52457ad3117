package auth

import com.zentatra.medace.api.login.RegisterUserRequest

class RegisterUserCall(private val repository: AuthServiceHolder,private val registerUserRequest: RegisterUserRequest)   {

    /**
     * Takes no params map; the service gets only the request body.
     */
    suspend operator fun invoke()=repository.authService.registerUser(registerUserRequest)
}
