package network.tphome

import kotlin.coroutines.Continuation

/**
 * Every invoke sends the same query and ids captured at construction.
 */
class VideoCompletionMarker(
    private val repository: TpHomeDataSource,
    private val query: Map<String, String>,
    private val courseId: String,
    private val videoId: String
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(repository: TpHomeDataSource, query: Map<String, String>, courseId: String, videoId: String, continuation: Continuation<*>?) : this(repository, query, courseId, videoId)

    override suspend operator fun invoke() = repository.homeService.markVideoComplete(query, courseId, videoId)
}
