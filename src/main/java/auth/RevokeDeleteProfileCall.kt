/*
 * Bundles a service holder, query parameters and a delete-profile body into a suspending function
 * object that runs the revoke call when invoked.
 */
package auth

import kotlin.coroutines.Continuation

import com.zentatra.medace.api.userdelete.DeleteProfileRequest

class RevokeDeleteProfileCall(private val repository: AuthServiceHolder,private val params: Map<String, String>,
                              private val deleteProfileRequest: DeleteProfileRequest
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(repository: AuthServiceHolder, params: Map<String, String>, deleteProfileRequest: DeleteProfileRequest, continuation: Continuation<*>?) : this(repository, params, deleteProfileRequest)


    /**
     * The service is reached only here, so each invoke repeats the call with the same captured
     * arguments.
     */
    override suspend operator fun invoke()=repository.authService.deleteRevokeRequest(params,deleteProfileRequest)
}
