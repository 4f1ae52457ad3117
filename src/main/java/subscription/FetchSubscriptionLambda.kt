package subscription

import com.zentatra.medace.api.endpoints.SubscriptionService
import kotlin.coroutines.Continuation

/**
 * Fetches the content of the subscription start page (GET subs/info/homepage).
 */
class FetchSubscriptionLambda(
    private val service: SubscriptionService,
    private val headers: Map<String, Any>
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(service: SubscriptionService, headers: Map<String, Any>, continuation: Continuation<*>?) : this(service, headers)

    override suspend operator fun invoke() = service.getHomeSubscriptions(headers)
}
