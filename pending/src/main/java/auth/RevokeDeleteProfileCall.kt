package auth

import com.zentatra.medace.api.userdelete.DeleteProfileRequest

class RevokeDeleteProfileCall(private val repository: AuthServiceHolder,private val params: Map<String, String>,
                              private val deleteProfileRequest: DeleteProfileRequest
)  {

    /**
     * Reads authService at each invoke, so a replaced service is used.
     */
    suspend operator fun invoke()=repository.authService.deleteRevokeRequest(params,deleteProfileRequest)
}
