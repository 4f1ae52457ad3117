/*
 * Declares Retrofit calls for dissections. Region counts, lists by region and single items are
 * GETs under dashboard, while requestDissection is a POST under med-orch. Each suspend call takes
 * the header map first.
 */
package com.zentatra.medace.api.endpoints

import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.dissection.DissectionRegionResponse
import com.zentatra.medace.api.dissection.DissectionRequest
import com.zentatra.medace.api.dissection.DissectionResponse
import com.zentatra.medace.model.Dissection

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query



/**
 * Keeps the Java signatures free of wildcards; without it, the map parameter would appear as
 * Map<String, ? extends Object>.
 */
@JvmSuppressWildcards
interface DissectionService {

    /**
     * Sends only headers, and the region counts come back in one DissectionRegionResponse.
     */
    @GET("dashboard/api/v1/dissection/count")
    suspend fun requestRegionList(@HeaderMap map: Map<String, Any>?): ApiResponse<DissectionRegionResponse>

    /**
     * region is flagged encoded. The trailing "?" is part of the path string.
     */
    @GET("dashboard/api/v1/dissection?")
    suspend fun requestSimilarDissectionList(@HeaderMap map: Map<String, Any>?, @Query(encoded = true, value = "region") str: String?): ApiResponse<List<Dissection>>

    /**
     * The only call here that posts a body, and the only one under med-orch.
     */
    @POST("med-orch/api/v1/dissection")
    suspend fun requestDissection(@HeaderMap map: Map<String, Any>?, @Body dissectionRequest: DissectionRequest?): ApiResponse<DissectionResponse>

    /**
     * The id here is not flagged encoded, unlike deleteBookmark.
     */
    @GET("dashboard/api/v1/dissection/{id}")
    suspend fun requestDissectionItem(@HeaderMap map: Map<String, Any>?, @Path("id") str: String?): ApiResponse<Dissection>
}
