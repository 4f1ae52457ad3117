/*
 * Retrofit endpoint that fetches the tests of one course, with the caller passing the request
 * headers and course id on each call.
 */
package com.zentatra.medace.api.endpoints


import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.test.TpTestListResponseItem

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path


@JvmSuppressWildcards
interface TestService {

    /**
     * courseId fills the {course_id} path segment, and every entry of the header map is sent as a
     * request header.
     */
    @GET("learn/api/v1/course/test/{course_id}")
    suspend fun testListRequest(@HeaderMap header: Map<String, Any>?, @Path("course_id") courseId: String?): ApiResponse<List<TpTestListResponseItem>>

}
