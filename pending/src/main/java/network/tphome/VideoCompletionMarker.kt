package network.tphome

/**
 * Every invoke sends the same query and ids captured at construction.
 */
class VideoCompletionMarker(
    private val repository: TpHomeDataSource,
    private val query: Map<String, String>,
    private val courseId: String,
    private val videoId: String
) {
    suspend operator fun invoke() = repository.homeService.markVideoComplete(query, courseId, videoId)
}
