/*
 * Suspending pass-through that requests topic details for the given course string.
 */
package course

suspend fun topicDetails(
    userRepository: UserRepository,
    param: Map<String, String>?,
    course: String
) = userRepository.courseService.requestTopicDetails(param, course)
