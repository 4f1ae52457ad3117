package app.home

import com.zentatra.medace.api.course.CourseStatusRequest

/**
 * Forwards unchanged to homeService; the return type is inferred from requestCourseStatus.
 */
suspend fun HomeServiceHolder.CourseStatusCall(
    parameters: Map<String, String>,
    request: CourseStatusRequest
) = homeService.requestCourseStatus(parameters, request)
