/*
 * Declares Retrofit calls for course data. A course's details and the course list come from learn,
 * while topic details and completion status for courses and topics come from med-orch. Each call
 * is a suspend function that takes the header map first and returns an ApiResponse wrapping the
 * parsed body. Retrofit rejects a null header map, so callers must pass one even though the type
 * is nullable.
 */
package com.zentatra.medace.api.endpoints

import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.course.CourseListResponse
import com.zentatra.medace.api.course.CourseStatusRequest
import com.zentatra.medace.api.course.CourseStatusResponseItem
import com.zentatra.medace.api.subjectDetails.SubjectDetailsResponse
import com.zentatra.medace.api.topicDetails.StudyItemStatusRequest
import com.zentatra.medace.api.topicDetails.TopicDetailsResponse
import com.zentatra.medace.api.topicDetails.TopicStudyItemStatusResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query



/**
 * Course details are under learn and completion status under med-orch.
 */
@JvmSuppressWildcards
interface CourseService {

    /**
     * course_id is not flagged encoded, so Retrofit escapes it before placing it in the path.
     */
    @GET("learn/api/v1/course/{course_id}")
    suspend fun subjectDetailsRequest(@HeaderMap map: Map<String, Any>?, @Path("course_id") str: String?): ApiResponse<SubjectDetailsResponse>

    /**
     * Both query values are flagged encoded. The trailing "?" is part of the path string.
     */
    @GET("learn/api/v1/course/list?")
    suspend fun requestCoursesList(@HeaderMap map: Map<String, Any>?, @Query(encoded = true, value = "courseType") str: String?, @Query(encoded = true, value = "prodCode") str2: String?): ApiResponse<CourseListResponse>

    /**
     * A null id leaves the id query parameter out of the request.
     */
    @GET("med-orch/api/v1/topic")
    suspend fun requestTopicDetails(@HeaderMap map: Map<String, Any>?, @Query("id") str: String?): ApiResponse<TopicDetailsResponse>

    /**
     * Typed as List<CourseStatusResponseItem>, not CourseStatusResponse.
     */
    @POST("med-orch/api/v1/courses_completion_status")
    suspend fun requestCourseStatus(@HeaderMap map: Map<String, Any>?, @Body courseStatusRequest: CourseStatusRequest?): ApiResponse<List<CourseStatusResponseItem>>

    /**
     * Topic status sits beside courses_completion_status but returns one
     * TopicStudyItemStatusResponse rather than a list.
     */
    @POST("med-orch/api/v1/topics_completion_status")
    suspend fun getTopicStudyStatus(@HeaderMap map: Map<String, Any>?, @Body studyItemStatusRequest: StudyItemStatusRequest?): ApiResponse<TopicStudyItemStatusResponse>
}
