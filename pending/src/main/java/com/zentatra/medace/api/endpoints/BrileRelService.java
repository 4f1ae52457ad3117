package com.zentatra.medace.api.endpoints;

import coroutines.Continuation;

import com.zentatra.medace.api.ApiResponse;
import com.zentatra.medace.api.brilerel.BrileRelUserEventRequest;
import com.zentatra.medace.api.brilerel.BrileRelUserEventResponse;

import http.Body;
import http.HeaderMap;
import http.POST;

import java.util.Map;

/**
 * Sends one user event to the crm path. Any event that fits BrileRelUserEventRequest goes
 * through this single endpoint.
 */
public interface BrileRelService {

    @POST("crm/api/v1/leads/user-events")
    Object registerBrileRelUserEvent(@HeaderMap Map<String, String> headers, @Body BrileRelUserEventRequest signInEvent, Continuation<? super ApiResponse<BrileRelUserEventResponse>> continuation);

}
