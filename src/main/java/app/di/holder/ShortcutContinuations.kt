package app.di.holder

import com.zentatra.medace.api.tpFilter.TpFilterResponse
import kotlin.coroutines.Continuation

/**
 * The network step of the TP faculty/shortcut list, as the network-bound resource calls it:
 * GET learn/api/v1/staff/list with the headers given.
 */
class FetchShortcutsContinuation(
    private val repository: ServiceHolder,
    private val headers: Map<String, String>,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend operator fun invoke() = facultyList(repository, headers)
}

/**
 * The save step of the same resource: stores the users of the fetched list in test_prep_users.
 */
class GetTpUsersContinuation(
    private val repository: ServiceHolder,
    continuation: Continuation<*>?
) : suspend (Any?) -> Unit {
    override suspend operator fun invoke(result: Any?) {
        insertTpUsers(repository, result as TpFilterResponse)
    }
}
