package network.tphome

import kotlin.coroutines.Continuation

/**
 * Query and topicId are fixed; each invoke issues a fresh request.
 */
class TopicDetailsFetcher(
    private val repository: TpHomeDataSource,
    private val query: Map<String, String>,
    private val topicId: String
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(repository: TpHomeDataSource, query: Map<String, String>, topicId: String, continuation: Continuation<*>?) : this(repository, query, topicId)

    override suspend operator fun invoke() = repository.homeService.getTopicDetails(query, topicId)
}
