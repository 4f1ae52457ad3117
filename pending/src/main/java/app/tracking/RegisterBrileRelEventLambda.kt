package app.tracking

import com.zentatra.medace.api.brilerel.BrileRelUserEventRequest

/**
 * Wraps one BrileRel user-event call so it can be invoked later as a suspend function.
 */
class RegisterBrileRelEventLambda(
    private val host: BrileRelTracker,
    private val eventData: Map<String, Any>,
    private val request: BrileRelUserEventRequest
) {
    /**
     * Suspends until the service call finishes and returns its result unchanged.
     */
    suspend operator fun invoke() = host.brileRelService.registerBrileRelUserEvent(
        eventData,
        request
    )
}
