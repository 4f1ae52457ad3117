package remote

import com.zentatra.medace.api.endpoints.SubscriptionService
import com.zentatra.medace.api.subscription.razorpayorder.RazorPayCreateOrderRequest
import kotlin.coroutines.Continuation

/**
 * Creates a Razorpay order for a plan (POST order/create).
 */
class CreateOrderCall(
    private val service: SubscriptionService,
    private val headers: Map<String, Any>,
    private val request: RazorPayCreateOrderRequest
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(service: SubscriptionService, headers: Map<String, Any>, request: RazorPayCreateOrderRequest, continuation: Continuation<*>?) : this(service, headers, request)

    override suspend operator fun invoke() = service.getRazorpaySubscriptionOrder(headers, request)
}
