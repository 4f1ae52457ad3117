package app.home

import kotlin.coroutines.Continuation

import com.zentatra.medace.api.course.CourseStatusRequest

/**
 * Forwards unchanged to homeService; the return type is inferred from requestCourseStatus.
 */
suspend fun HomeServiceHolder.CourseStatusCall(
    parameters: Map<String, String>,
    request: CourseStatusRequest
) = homeService.requestCourseStatus(parameters, request)


/**
 * The call as an object, as the flow builders construct it (with a trailing continuation slot):
 * runs CourseStatusCall on the holder.
 */
class CourseStatusCall(private val repository: HomeServiceHolder, private val parameters: Map<String, String>, private val request: CourseStatusRequest) : suspend () -> Any? {
    constructor(repository: HomeServiceHolder, parameters: Map<String, String>, request: CourseStatusRequest, continuation: Continuation<*>?) : this(repository, parameters, request)

    override suspend operator fun invoke() = repository.CourseStatusCall(parameters, request)
}
