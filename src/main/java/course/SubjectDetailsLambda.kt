/*
 * Suspending pass-through that requests subject details for a string body.
 */
package course

suspend fun subjectDetails(
    userRepository: UserRepository,
    param: Map<String, String>?,
    body: String
) =
    userRepository.courseService.subjectDetailsRequest(param, body)
