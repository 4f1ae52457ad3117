/*
 * Declares one multipart upload that creates a note, with each field sent as a ready-made
 * MultipartBody.Part.
 */
package com.zentatra.medace.api.endpoints


import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.notes.CreateNoteResponse

import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part


import okhttp3.MultipartBody

@JvmSuppressWildcards
interface NotesService {
    @Multipart
    @POST("learn/api/v1/note")
    suspend fun makeANote(@HeaderMap headers: Map<String, Any>?, @Part app: MultipartBody.Part?, @Part note: MultipartBody.Part?, @Part timestamp: okhttp3.MultipartBody.Part?, @Part bookmark: Array<okhttp3.MultipartBody.Part>?): ApiResponse<CreateNoteResponse>
}
