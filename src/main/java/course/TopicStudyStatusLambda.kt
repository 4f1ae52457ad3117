/*
 * Suspending pass-through that asks the course service for a topic's study status from the request
 * body.
 */
package course

import com.zentatra.medace.api.topicDetails.StudyItemStatusRequest

suspend fun topicStudyStatus(
    userRepository: UserRepository,
    param: Map<String, String>?,
    body: StudyItemStatusRequest
) = userRepository.courseService.getTopicStudyStatus(param, body)
