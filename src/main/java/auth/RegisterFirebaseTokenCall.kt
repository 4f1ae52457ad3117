/*
 * Bundles a service holder, query parameters and a token-registration body into a suspending
 * function object that runs the call when invoked.
 */
package auth

import kotlin.coroutines.Continuation

import com.zentatra.medace.api.login.firebasetoken.RegisterFirebaseTokenRequest

class RegisterFirebaseTokenCall(private val repository: AuthServiceHolder,private val params: Map<String, String>,
                   private val firebaseTokenRequest: RegisterFirebaseTokenRequest) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(repository: AuthServiceHolder, params: Map<String, String>, firebaseTokenRequest: RegisterFirebaseTokenRequest, continuation: Continuation<*>?) : this(repository, params, firebaseTokenRequest)


    /**
     * Reads authService from the holder at each invoke, not at construction, and returns its
     * result as Any?.
     */
    override suspend operator fun invoke()=repository.authService.registerFirebaseToken(params,firebaseTokenRequest)
}
