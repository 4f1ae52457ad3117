package app.tracking

import com.zentatra.medace.api.brilerel.BrileRelUserEventRequest
import kotlin.coroutines.Continuation

/**
 * Wraps one BrileRel user-event call so it can be invoked later as a suspend function.
 */
class RegisterBrileRelEventLambda(
    private val host: BrileRelTracker,
    private val eventData: Map<String, Any>,
    private val request: BrileRelUserEventRequest
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(host: BrileRelTracker, eventData: Map<String, Any>, request: BrileRelUserEventRequest, continuation: Continuation<*>?) : this(host, eventData, request)

    /**
     * Suspends until the service call finishes and returns its result unchanged.
     */
    override suspend operator fun invoke() = host.brileRelService.registerBrileRelUserEvent(
        eventData,
        request
    )
}
