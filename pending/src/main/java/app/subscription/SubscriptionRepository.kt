package app.subscription

import api.SubscriptionApi
import app.coroutines.CoroutineLiveData
import com.zentatra.medace.api.subscription.requestCallback.CallBackSupport
import com.zentatra.medace.api.subscription.verify.entitlement.inapp.VerifyEntitlementRequest
import flow.FlowBuilder
import studyplan.StudyPlanActions
import util.ApiUtils

/**
 * Each call builds a new LiveData around a new flow. Nothing is cached between calls.
 */
class SubscriptionRepository(val subscriptionApi: SubscriptionApi, val apiUtils: ApiUtils) {
    /**
     * Headers are read when the method is called, not when the flow runs. The request lambda
     * captures that value.
     */
    fun fetchSubscriptions() = apiUtils.getJsonHeaders().let { headers ->
        CoroutineLiveData.asLiveData(FlowBuilder.asFlow { subscriptionApi.fetchSubscriptions(headers) }, StudyPlanActions.SubscriptionsMapper)
    }

    fun fetchProgram(program: String) = apiUtils.getJsonHeaders().let { headers ->
        CoroutineLiveData.asLiveData(FlowBuilder.asFlow { subscriptionApi.fetchProgram(headers, program) }, StudyPlanActions.ProgramMapper)
    }

    fun submitCallBackSupport(callBackSupportRequest: CallBackSupport) = apiUtils.getJsonHeaders().let { headers ->
        CoroutineLiveData.asLiveData(FlowBuilder.asFlow { subscriptionApi.submitCallBackSupport(headers, callBackSupportRequest) }, StudyPlanActions.CallBackSupportMapper)
    }

    /**
     * PrimaryMapper casts each emitted value to Resource, so the flow must emit Resource values.
     */
    fun verifyEntitlement(request: VerifyEntitlementRequest) = apiUtils.getJsonHeaders().let { headers ->
        CoroutineLiveData.asLiveData(FlowBuilder.asFlow { subscriptionApi.verifyEntitlement(headers, request) }, SelectorFunction.PrimaryMapper)
    }
}
