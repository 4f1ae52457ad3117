package auth

import com.zentatra.medace.api.login.firebasetoken.RegisterFirebaseTokenRequest

class RegisterFirebaseTokenCall(private val repository: AuthServiceHolder,private val params: Map<String, String>,
                   private val firebaseTokenRequest: RegisterFirebaseTokenRequest)
{

    /**
     * Arguments are fixed at construction, so each invoke repeats the same request.
     */
    suspend operator fun invoke()=repository.authService.registerFirebaseToken(params,firebaseTokenRequest)
}
