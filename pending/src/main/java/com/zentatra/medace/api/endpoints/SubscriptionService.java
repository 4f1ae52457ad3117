package com.zentatra.medace.api.endpoints;

import coroutines.Continuation;

import com.zentatra.medace.api.ApiResponse;
import com.zentatra.medace.api.subscription.applycoupon.ApplyCouponRequest;
import com.zentatra.medace.api.subscription.applycoupon.ApplyCouponResponse;
import com.zentatra.medace.api.subscription.free.trail.CollegesNYearsResponse;
import com.zentatra.medace.api.subscription.free.trail.StartFreeTrailRequest;
import com.zentatra.medace.api.subscription.getStarted.GetStartedHomePageResponse;
import com.zentatra.medace.api.subscription.plans.PlansResponse;
import com.zentatra.medace.api.subscription.razorpayorder.RazorPayCreateOrderRequest;
import com.zentatra.medace.api.subscription.razorpayorder.RazorPayCreateOrderResponse;
import com.zentatra.medace.api.subscription.requestCallback.CallBackSupport;
import com.zentatra.medace.api.subscription.studentfeedback.StudentFeedback;
import com.zentatra.medace.api.subscription.subscription.ActiveSubscriptionResponse;
import com.zentatra.medace.api.subscription.subscriptionDetailsContent.SubscriptionDetailsContentResponse;
import com.zentatra.medace.api.subscription.subscriptionlist.SubscriptionPlanResponse;
import com.zentatra.medace.api.subscription.verify.entitlement.inapp.VerifyEntitlementRequest;
import com.zentatra.medace.api.subscription.verify.entitlement.inapp.VerifyEntitlementResponse;
import com.zentatra.medace.api.subscription.verify.entitlement.razorpay.VerifyOrderRequest;
import com.zentatra.medace.api.subscription.verify.entitlement.razorpay.VerifyOrderResponse;

import http.Body;
import http.GET;
import http.HeaderMap;
import http.POST;
import http.Path;
import http.Query;

import java.util.ArrayList;
import java.util.Map;

/**
 * Subscription, payment and trial calls under the subscription prefix. Each call takes request
 * headers as a map supplied per call.
 */
public interface SubscriptionService {

    @GET("subscription/api/v1/subs/get")
    Object getSubscriptions(@HeaderMap Map<String, String> headers, Continuation<? super ApiResponse<ActiveSubscriptionResponse>> continuation);

    @GET("subscription/api/v1/subs/list")
    Object getSubscriptionList(@HeaderMap Map<String, String> headers, Continuation<? super ApiResponse<SubscriptionPlanResponse>> continuation);

    /**
     * encoded = true sends productCode without percent-encoding, so callers must encode reserved
     * characters themselves. The trailing slash in the path is kept.
     */
    @GET("subscription/api/v1/subs/info/")
    Object requestSubscriptionDetailsContent(@HeaderMap Map<String, String> headers, @Query(encoded = true, value = "productCode") String productCode, Continuation<? super ApiResponse<SubscriptionDetailsContentResponse>> continuation);

    @POST("subscription/api/v1/order/verify")
    Object verifyOrder(@HeaderMap Map<String, String> headers, @Body VerifyOrderRequest verifyOrderRequest, Continuation<? super ApiResponse<VerifyOrderResponse>> continuation);

    @POST("subscription/api/v1/subs/verifyNClaimEntitlement")
    Object verifyNClaimEntitlement(@HeaderMap Map<String, String> headers, @Body VerifyEntitlementRequest verifyEntitlementRequest, Continuation<? super ApiResponse<VerifyEntitlementResponse>> continuation);

    /**
     * program fills a path segment and is URL-encoded.
     */
    @GET("subscription/api/v1/plan/{program}")
    Object getPlanForProgram(@HeaderMap Map<String, String> headers,@Path("program") String program, Continuation<? super ApiResponse<PlansResponse>> continuation);

    /**
     * The leading slash resolves this path from the host root, so any path in the base URL is
     * dropped, unlike the other calls here.
     */
    @POST("/subscription/api/v1/plan/applyCoupon")
    Object applyCoupon(@HeaderMap Map<String, String> headers, @Body ApplyCouponRequest applyCouponRequest, Continuation<? super ApiResponse<ApplyCouponResponse>> continuation);

    @GET("subscription/api/v1/subs/collegesNYears")
    Object getCollegesAndYears(@HeaderMap Map<String, String> headers, Continuation<? super ApiResponse<CollegesNYearsResponse>> continuation);

    /**
     * Shares its response type with verifyNClaimEntitlement, so a change to
     * VerifyEntitlementResponse affects both calls.
     */
    @POST("subscription/api/v1/subs/trialSubs")
    Object startFreeTrail(@HeaderMap Map<String, String> headers, @Body StartFreeTrailRequest startFreeTrailRequest, Continuation<? super ApiResponse<VerifyEntitlementResponse>> continuation);

    @POST("subscription/api/v1/order/create")
    Object getRazorpaySubscriptionOrder(@HeaderMap Map<String, String> headers, @Body RazorPayCreateOrderRequest razorPayCreateOrderRequest, Continuation<? super ApiResponse<RazorPayCreateOrderResponse>> continuation);

    /**
     * CallBackSupport serves as both the request body and the response type.
     */
    @POST("subscription/api/v1/subs/info/callback")
    Object requestSupportCallBack(@HeaderMap Map<String, String> headers, @Body CallBackSupport callBackSupport, Continuation<? super ApiResponse<CallBackSupport>> continuation);

    @GET("subscription/api/v1/subs/info/homepage")
    Object getHomeSubscriptions(@HeaderMap Map<String, String> headers, Continuation<? super ApiResponse<GetStartedHomePageResponse>> continuation);

    /**
     * The response is a bare list rather than a wrapper object.
     */
    @GET("subscription/api/v1/subs/info/appFeedback")
    Object requestStudentFeedback(@HeaderMap Map<String,String> headers, Continuation<? super ApiResponse<ArrayList<StudentFeedback>>> continuation);
}
