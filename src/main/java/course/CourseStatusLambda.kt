/*
 * Suspending pass-through that sends a course status request through the repository's course
 * service.
 */
package course

import com.zentatra.medace.api.course.CourseStatusRequest

suspend fun courseStatus(
    userRepository: UserRepository,
    param: Map<String, String>?,
    body: CourseStatusRequest
) = userRepository.courseService.requestCourseStatus(param, body)
