package network.tphome

/**
 * Query and topicId are fixed; each invoke issues a fresh request.
 */
class TopicDetailsFetcher(
    private val repository: TpHomeDataSource,
    private val query: Map<String, String>,
    private val topicId: String
) {
    suspend operator fun invoke() = repository.homeService.getTopicDetails(query, topicId)
}
