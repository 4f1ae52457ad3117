/*
 * Declares the subscription-service calls, each taking the caller's header map and returning an
 * ApiResponse. They read active subscriptions, the plan list, product details and plans per
 * program, and they apply coupons. The purchase calls cover Razorpay order creation and
 * verification and in-app entitlement claims. The rest start free trials, fetch colleges and
 * years, and handle support callbacks and home-page content.
 */
package com.zentatra.medace.api.endpoints


import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.subscription.applycoupon.ApplyCouponRequest
import com.zentatra.medace.api.subscription.applycoupon.ApplyCouponResponse
import com.zentatra.medace.api.subscription.free.trail.CollegesNYearsResponse
import com.zentatra.medace.api.subscription.free.trail.StartFreeTrailRequest
import com.zentatra.medace.api.subscription.getStarted.GetStartedHomePageResponse
import com.zentatra.medace.api.subscription.plans.PlansResponse
import com.zentatra.medace.api.subscription.razorpayorder.RazorPayCreateOrderRequest
import com.zentatra.medace.api.subscription.razorpayorder.RazorPayCreateOrderResponse
import com.zentatra.medace.api.subscription.requestCallback.CallBackSupport
import com.zentatra.medace.api.subscription.studentfeedback.StudentFeedback
import com.zentatra.medace.api.subscription.subscription.ActiveSubscriptionResponse
import com.zentatra.medace.api.subscription.subscriptionDetailsContent.SubscriptionDetailsContentResponse
import com.zentatra.medace.api.subscription.subscriptionlist.SubscriptionPlanResponse
import com.zentatra.medace.api.subscription.verify.entitlement.inapp.VerifyEntitlementRequest
import com.zentatra.medace.api.subscription.verify.entitlement.inapp.VerifyEntitlementResponse
import com.zentatra.medace.api.subscription.verify.entitlement.razorpay.VerifyOrderRequest
import com.zentatra.medace.api.subscription.verify.entitlement.razorpay.VerifyOrderResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query


@JvmSuppressWildcards
interface SubscriptionService {

    @GET("subscription/api/v1/subs/get")
    suspend fun getSubscriptions(@HeaderMap headers: Map<String, Any>?): ApiResponse<ActiveSubscriptionResponse>

    @GET("subscription/api/v1/subs/list")
    suspend fun getSubscriptionList(@HeaderMap headers: Map<String, Any>?): ApiResponse<SubscriptionPlanResponse>

    /**
     * productCode goes into the query unescaped (encoded = true), so it must already be URL-safe;
     * the path keeps its trailing slash before the query.
     */
    @GET("subscription/api/v1/subs/info/")
    suspend fun requestSubscriptionDetailsContent(@HeaderMap headers: Map<String, Any>?, @Query(encoded = true, value = "productCode") productCode: String?): ApiResponse<SubscriptionDetailsContentResponse>

    @POST("subscription/api/v1/order/verify")
    suspend fun verifyOrder(@HeaderMap headers: Map<String, Any>?, @Body verifyOrderRequest: VerifyOrderRequest?): ApiResponse<VerifyOrderResponse>

    @POST("subscription/api/v1/subs/verifyNClaimEntitlement")
    suspend fun verifyNClaimEntitlement(@HeaderMap headers: Map<String, Any>?, @Body verifyEntitlementRequest: VerifyEntitlementRequest?): ApiResponse<VerifyEntitlementResponse>

    /**
     * program is escaped into one path segment, and Retrofit rejects the call when program is
     * null.
     */
    @GET("subscription/api/v1/plan/{program}")
    suspend fun getPlanForProgram(@HeaderMap headers: Map<String, Any>?, @Path("program") program: String?): ApiResponse<PlansResponse>

    /**
     * The leading slash resolves this path from the host root, so any path in the base URL is
     * dropped for this call, unlike the other calls in this interface.
     */
    @POST("/subscription/api/v1/plan/applyCoupon")
    suspend fun applyCoupon(@HeaderMap headers: Map<String, Any>?, @Body applyCouponRequest: ApplyCouponRequest?): ApiResponse<ApplyCouponResponse>

    @GET("subscription/api/v1/subs/collegesNYears")
    suspend fun getCollegesAndYears(@HeaderMap headers: Map<String, Any>?): ApiResponse<CollegesNYearsResponse>

    /**
     * Starting a trial answers with VerifyEntitlementResponse, the same type as
     * verifyNClaimEntitlement, so both results can be handled alike.
     */
    @POST("subscription/api/v1/subs/trialSubs")
    suspend fun startFreeTrail(@HeaderMap headers: Map<String, Any>?, @Body startFreeTrailRequest: StartFreeTrailRequest?): ApiResponse<VerifyEntitlementResponse>

    @POST("subscription/api/v1/order/create")
    suspend fun getRazorpaySubscriptionOrder(@HeaderMap headers: Map<String, Any>?, @Body razorPayCreateOrderRequest: RazorPayCreateOrderRequest?): ApiResponse<RazorPayCreateOrderResponse>

    /**
     * Both the body sent and the body returned are typed CallBackSupport.
     */
    @POST("subscription/api/v1/subs/info/callback")
    suspend fun requestSupportCallBack(@HeaderMap headers: Map<String, Any>?, @Body callBackSupport: CallBackSupport?): ApiResponse<CallBackSupport>

    @GET("subscription/api/v1/subs/info/homepage")
    suspend fun getHomeSubscriptions(@HeaderMap headers: Map<String, Any>?): ApiResponse<GetStartedHomePageResponse>

    /**
     * The answer is a bare ArrayList of StudentFeedback, not a wrapper object.
     */
    @GET("subscription/api/v1/subs/info/appFeedback")
    suspend fun requestStudentFeedback(@HeaderMap headers: Map<String, Any>?): ApiResponse<ArrayList<StudentFeedback>>
}
