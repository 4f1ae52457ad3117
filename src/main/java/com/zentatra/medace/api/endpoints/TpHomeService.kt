/*
 * Retrofit endpoints for the home flow: dashboard announcements, one topic's details, and marking
 * a video as watched. Each call takes its request headers from the caller.
 */
package com.zentatra.medace.api.endpoints


import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.tpannouncements.TpAnnouncementsResponseItem
import com.zentatra.medace.api.tptopicdetails.PrinoVexDetailsResponse

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.POST


import kotlin.Unit

@JvmSuppressWildcards
interface TpHomeService {

    @GET("dashboard/api/v1/announcement")
    suspend fun getAnnouncements(@HeaderMap headers: Map<String, Any>?): ApiResponse<List<TpAnnouncementsResponseItem>>

    /**
     * Because encoded = true, blockId goes into the path exactly as given, so the caller must pass
     * it already URL-encoded.
     */
    @GET("learn/api/v1/course/topic/{block_id}")
    suspend fun getTopicDetails(@HeaderMap headers: Map<String, Any>?, @Path(value = "block_id", encoded = true) blockId: String?): ApiResponse<PrinoVexDetailsResponse>

    /**
     * A POST with no body: both ids fill the path, and the Unit payload means only success or
     * failure matters.
     */
    @POST("learn/api/v1/course/markvideocomplete/{seq_id}/{vid_id}")
    suspend fun markVideoComplete(@HeaderMap headers: Map<String, Any>?, @Path("seq_id") sequenceId: String?, @Path("vid_id") videoId: String?): ApiResponse<Unit>


}
