package com.zentatra.medace.api.endpoints;

import coroutines.Continuation;

import com.zentatra.medace.api.login.LoginResponse;

import retrofit.Response;

import http.Field;
import http.FormUrlEncoded;
import http.HeaderMap;
import http.POST;

import java.util.Map;

/**
 * These calls return the raw Response rather than ApiResponse, so callers see the status and
 * headers.
 */
public interface RefreshTokenService   {
    @POST("oauth2/login/")
    Object requestSessionId(@HeaderMap Map<String, String> headers, Continuation<? super Response<Object>> continuation);


    /**
     * The body is form-encoded. A null String field, such as an unused refresh_token, is left out
     * of the body.
     */
    @FormUrlEncoded
    @POST("oauth2/access_token")
    Object login(@Field("username") String username, @Field("password") String password, @Field("grant_type") String grantType, @Field("client_id") String clientId,
                 @Field("token_type") String tokenType, @Field("asymmetric_jwt") boolean asymmetricJwt, @Field("refresh_token") String refreshToken, Continuation<? super Response<LoginResponse>> continuation);


}
