/*
 * Gives the subscription repository suspending calls over SubscriptionService: the subscription
 * list, a program's plan, a support call-back request and entitlement verification. Nothing here
 * catches exceptions, so a failing endpoint call propagates to the caller.
 */
package api

import com.zentatra.medace.api.endpoints.SubscriptionService
import com.zentatra.medace.api.subscription.requestCallback.CallBackSupport
import com.zentatra.medace.api.subscription.verify.entitlement.inapp.VerifyEntitlementRequest

/**
 * The subscription calls the subscription repository makes, each passing its headers on to the
 * endpoint unchanged.
 */
class SubscriptionApi(val subscriptionService: SubscriptionService) {

    suspend fun fetchSubscriptions(headers: Map<String, Any>) =
        subscriptionService.getSubscriptions(headers)

    suspend fun fetchProgram(headers: Map<String, Any>, program: String) =
        subscriptionService.getPlanForProgram(headers, program)

    suspend fun submitCallBackSupport(headers: Map<String, Any>, callBackSupport: CallBackSupport) =
        subscriptionService.requestSupportCallBack(headers, callBackSupport)

    /**
     * Verification and claiming go through one endpoint call, verifyNClaimEntitlement.
     */
    suspend fun verifyEntitlement(headers: Map<String, Any>, request: VerifyEntitlementRequest) =
        subscriptionService.verifyNClaimEntitlement(headers, request)
}
