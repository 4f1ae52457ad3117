package remote

import com.zentatra.medace.api.endpoints.SubscriptionService
import com.zentatra.medace.api.subscription.applycoupon.ApplyCouponRequest
import kotlin.coroutines.Continuation

/**
 * Applies a coupon to a plan (POST plan/applyCoupon).
 */
class ApplyCouponCall(
    private val service: SubscriptionService,
    private val headers: Map<String, Any>,
    private val request: ApplyCouponRequest
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(service: SubscriptionService, headers: Map<String, Any>, request: ApplyCouponRequest, continuation: Continuation<*>?) : this(service, headers, request)

    override suspend operator fun invoke() = service.applyCoupon(headers, request)
}
