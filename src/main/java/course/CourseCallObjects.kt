package course

import com.zentatra.medace.api.course.CourseStatusRequest
import kotlin.coroutines.Continuation

/**
 * The completion-status call as an object, as the flow builders construct it (with a trailing
 * continuation slot): runs courseStatus.
 */
class CourseStatusLambda(
    private val repository: UserRepository,
    private val param: Map<String, String>?,
    private val body: CourseStatusRequest
) : suspend () -> Any? {
    constructor(repository: UserRepository, param: Map<String, String>?, body: CourseStatusRequest, continuation: Continuation<*>?) :
        this(repository, param, body)

    override suspend operator fun invoke() = courseStatus(repository, param, body)
}

/**
 * The course-list call as an object: the course type and product code go out as given (a null
 * one is left out of the query).
 */
class FetchCoursesListLambda(
    private val repository: UserRepository,
    private val param: Map<String, String>?,
    private val category: String?,
    private val search: String?
) : suspend () -> Any? {
    constructor(repository: UserRepository, param: Map<String, String>?, category: String?, search: String?, continuation: Continuation<*>?) :
        this(repository, param, category, search)

    override suspend operator fun invoke() = repository.courseService.requestCoursesList(param, category, search)
}
