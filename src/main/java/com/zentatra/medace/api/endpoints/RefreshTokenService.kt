/*
 * Declares the raw OAuth2 calls. They return retrofit2.Response, so callers read status codes and
 * bodies themselves instead of getting an ApiResponse.
 */
package com.zentatra.medace.api.endpoints


import com.zentatra.medace.api.login.LoginResponse

import retrofit2.Response

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST


@JvmSuppressWildcards
interface RefreshTokenService {
    @POST("oauth2/login/")
    suspend fun requestSessionId(@HeaderMap headers: Map<String, Any>?): Response<Any>


    /**
     * Null form fields are left out, so this one method serves a password grant or a refresh_token
     * grant when the unused fields are passed as null; asymmetric_jwt is always sent, as true or
     * false.
     */
    @FormUrlEncoded
    @POST("oauth2/access_token")
    suspend fun login(@Field("username") username: String?, @Field("password") password: String?, @Field("grant_type") grantType: String?, @Field("client_id") clientId: String?, @Field("token_type") tokenType: String?, @Field("asymmetric_jwt") asymmetricJwt: Boolean, @Field("refresh_token") refreshToken: String?): Response<LoginResponse>


}
