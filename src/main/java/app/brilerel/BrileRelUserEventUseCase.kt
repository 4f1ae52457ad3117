package app.brilerel

import api2.RequestHeadersProvider
import app.adapter.util.IndexedFunction
import app.coroutines.toLiveData
import app.tracking.BrileRelRepository
import app.tracking.RegisterBrileRelEventLambda
import network.FlowBuilder
import com.zentatra.medace.api.brilerel.BrileRelUserEventRequest

/**
 * Sends one user event and hands back the outcome as LiveData mapped by USER_EVENT_MAPPER.
 */
class BrileRelUserEventUseCase(val repo: BrileRelRepository, val apiUtils: RequestHeadersProvider) {
    /**
     * JSON headers are read from apiUtils on each call.
     */
    fun submitUserEvent(body: BrileRelUserEventRequest) = FlowBuilder.build(RegisterBrileRelEventLambda(repo, apiUtils.jsonHeaders, body, null)).toLiveData(IndexedFunction.USER_EVENT_MAPPER)

    /** Sends a CRM user event (a BrileRelUserEventRequest). */
    operator fun invoke(body: Any?) = submitUserEvent(body as BrileRelUserEventRequest)

    /** Sends a CRM user event (the purchase screen's name for [submitUserEvent]). */
    fun sendUserEvent(body: BrileRelUserEventRequest) = submitUserEvent(body)
}
