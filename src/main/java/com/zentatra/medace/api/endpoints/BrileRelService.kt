package com.zentatra.medace.api.endpoints


import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.brilerel.BrileRelUserEventRequest
import com.zentatra.medace.api.brilerel.BrileRelUserEventResponse

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST


/**
 * Sends one user event to the crm path. Any event that fits BrileRelUserEventRequest goes
 * through this single endpoint.
 */
@JvmSuppressWildcards
interface BrileRelService {

    @POST("crm/api/v1/leads/user-events")
    suspend fun registerBrileRelUserEvent(@HeaderMap headers: Map<String, Any>?, @Body signInEvent: BrileRelUserEventRequest?): ApiResponse<BrileRelUserEventResponse>

}
