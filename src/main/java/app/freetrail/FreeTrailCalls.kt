package app.freetrail

import com.zentatra.medace.api.endpoints.SubscriptionService
import com.zentatra.medace.api.subscription.free.trail.StartFreeTrailRequest
import kotlin.coroutines.Continuation

/**
 * The colleges and passing years of the free-trial form (GET subscription/api/v1/subs/collegesNYears).
 */
class CollegesAndYearsCall(
    private val api: SubscriptionService,
    private val headers: Map<String, Any>,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend operator fun invoke() = api.getCollegesAndYears(headers)
}

/**
 * Starts a free trial (POST subscription/api/v1/subs/trialSubs); the server decides whether the
 * trial is granted.
 */
class StartFreeTrialCall(
    private val api: SubscriptionService,
    private val headers: Map<String, Any>,
    private val request: StartFreeTrailRequest,
    continuation: Continuation<*>?
) : suspend () -> Any? {
    override suspend operator fun invoke() = api.startFreeTrail(headers, request)
}

/**
 * What the free-trial requests need: the subscription endpoints ([api]), the headers of each
 * request ([apiUtils]) and the user's plans ([fetch]).
 */
class FreeTrailRequests(private val repository: app.subscription.SubscriptionRepository) {
    val api: SubscriptionService
        get() = repository.subscriptionApi.subscriptionService

    val apiUtils: HeaderBuilder = HeaderBuilder()

    /** The user's plans (subs/get) as Resource states. */
    fun fetch() = repository.fetchSubscriptions()

    inner class HeaderBuilder {
        /** The JSON request headers, read anew for each request. */
        fun buildHeaders(): Map<String, Any> = repository.apiUtils.getJsonHeaders()
    }
}
