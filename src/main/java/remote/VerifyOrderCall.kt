package remote

import com.zentatra.medace.api.endpoints.SubscriptionService
import com.zentatra.medace.api.subscription.verify.entitlement.razorpay.VerifyOrderRequest
import kotlin.coroutines.Continuation

/**
 * Has the server verify a Razorpay payment (POST order/verify); the server decides what it unlocks.
 */
class VerifyOrderCall(
    private val service: SubscriptionService,
    private val headers: Map<String, Any>,
    private val request: VerifyOrderRequest
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(service: SubscriptionService, headers: Map<String, Any>, request: VerifyOrderRequest, continuation: Continuation<*>?) : this(service, headers, request)

    override suspend operator fun invoke() = service.verifyOrder(headers, request)
}
