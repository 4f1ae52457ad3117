package auth

import com.zentatra.medace.api.userdelete.UserLogoutRequest

class UserLogoutCall(private val repository: AuthServiceHolder,private val params: Map<String, String>,
                     private val userLogoutRequest: UserLogoutRequest
) {

    /**
     * Suspends, so call it from a coroutine; returns what userLogoutRequest returns.
     */
    suspend operator fun invoke()=repository.authService.userLogoutRequest(params,userLogoutRequest)
}
