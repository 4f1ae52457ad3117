package app.fetch

/**
 * Decides whether cached data must be refreshed from the network: kind 1 follows the caller's
 * flag; any other kind also refreshes when the cache holds an empty list.
 */
class ShouldFetch(private val shouldFetch: Boolean, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(cached: Any?): Boolean = when (kind) {
        1 -> shouldFetch
        else -> shouldFetch || (cached is Collection<*> && cached.isEmpty())
    }
}
