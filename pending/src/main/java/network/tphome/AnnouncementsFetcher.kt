package network.tphome

/**
 * Query is fixed at construction; each invoke repeats the same request.
 */
class AnnouncementsFetcher(
    private val repository: TpHomeRepository,
    private val query: Map<String, String>
) {
    suspend operator fun invoke() = repository.homeService.getAnnouncements(query)
}
