/*
 * Suspending pass-through that fetches the course list for a category and search term.
 */
package course

suspend fun fetchCoursesList(
    userRepository: UserRepository,
    param: Map<String, String>?,
    category: String,
    search: String
) = userRepository.courseService.requestCoursesList(param, category, search)
