package app.prinovex

import api2.RequestHeadersProvider
import app.repository.ShortCutDependencies
import com.zentatra.medace.api.endpoints.TpHomeService

/**
 * The topic details calls of the topic screen (TpHomeService) with the headers they are sent
 * with, as TopicActionHandler reaches them through PrinoVexDetailsViewModel.repo.
 */
class TopicVideoService(dependencies: ShortCutDependencies) {
    val headerProvider = TopicHeaders(dependencies.apiUtils)
    val apiService = TopicVideoApi(dependencies.repo.homeService)
}

/** The JWT and product headers, built fresh on each call. */
class TopicHeaders(private val apiUtils: RequestHeadersProvider) {
    fun headers(): Map<String, Any> = apiUtils.getTokenHeaders()
}

/** GET the topic's videos, notes and tests; POST a video as watched to the end. */
class TopicVideoApi(private val service: TpHomeService) {
    suspend fun getTopicDetails(headers: Map<String, Any>?, topicId: String?) =
        service.getTopicDetails(headers, topicId)

    suspend fun markVideoCompleted(headers: Map<String, Any>?, sBlockId: String?, videoId: String?) =
        service.markVideoComplete(headers, sBlockId, videoId)
}
