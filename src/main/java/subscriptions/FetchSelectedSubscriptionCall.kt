package subscriptions

import com.zentatra.medace.api.endpoints.SubscriptionService
import kotlin.coroutines.Continuation

/**
 * Fetches the details page content of one product (GET subs/info/?productCode=).
 */
class FetchSelectedSubscriptionCall(
    private val service: SubscriptionService,
    private val headers: Map<String, Any>,
    private val productCode: String
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(service: SubscriptionService, headers: Map<String, Any>, productCode: String, continuation: Continuation<*>?) : this(service, headers, productCode)

    override suspend operator fun invoke() = service.requestSubscriptionDetailsContent(headers, productCode)
}
