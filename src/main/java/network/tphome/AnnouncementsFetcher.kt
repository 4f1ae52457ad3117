package network.tphome

import kotlin.coroutines.Continuation

/**
 * Query is fixed at construction; each invoke repeats the same request.
 */
class AnnouncementsFetcher(
    private val repository: TpHomeRepository,
    private val query: Map<String, String>
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(repository: TpHomeRepository, query: Map<String, String>, continuation: Continuation<*>?) : this(repository, query)

    override suspend operator fun invoke() = repository.homeService.getAnnouncements(query)
}
