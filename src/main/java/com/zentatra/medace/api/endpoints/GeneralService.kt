/*
 * Declares one app-update check: a GET that sends app_version_code and os as unescaped query
 * values (encoded = true, so they must already be URL-safe) and returns an AppUpdateResponse.
 */
package com.zentatra.medace.api.endpoints

import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.AppUpdateResponse

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query



@JvmSuppressWildcards
interface GeneralService {
    @GET("dashboard/api/v1/appinfo/forceUpdate")
    suspend fun checkAppUpdate(@HeaderMap headers: Map<String, Any>?, @Query(encoded = true, value = "app_version_code") str: String?, @Query(encoded = true, value = "os") str2: String?): ApiResponse<AppUpdateResponse>
}
