/*
 * Declares Retrofit suspend calls for registration, OTP generation, resend and verification,
 * logout, profile deletion requests and device token registration, all as POSTs relative to the
 * Retrofit instance's base URL. Each result comes back as an ApiResponse for the caller to branch
 * on. OTP verification is typed LoginResponse, the two logout calls LogoutResponse, and the rest
 * leave the body untyped as Any. Every call except registerUser and deviceLogoutRequest takes a
 * header map from the caller, so those two send only headers added outside this interface.
 */
package com.zentatra.medace.api.endpoints

import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.login.GenerateOtpRequest
import com.zentatra.medace.api.login.LoginResponse
import com.zentatra.medace.api.login.RegisterUserRequest
import com.zentatra.medace.api.login.VerifyOtpRequest
import com.zentatra.medace.api.login.firebasetoken.RegisterFirebaseTokenRequest
import com.zentatra.medace.api.userdelete.DeleteProfileRequest
import com.zentatra.medace.api.userdelete.DeviceLogoutRequest
import com.zentatra.medace.api.userdelete.GenerateOtp
import com.zentatra.medace.api.userdelete.LogoutResponse
import com.zentatra.medace.api.userdelete.UserLogoutRequest
import com.zentatra.medace.api.userdelete.VerifyOtp

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST



/**
 * Stops Kotlin from emitting Java wildcards in these signatures, so Retrofit's reflection sees
 * Map<String, Any> and the body types exactly as declared.
 */
@JvmSuppressWildcards
interface AuthService {

    @POST("med-orch/api/v1/user/profile/registration")
    suspend fun registerUser(@Body registerUserRequest: RegisterUserRequest?): ApiResponse<Any>

    @POST("med-orch/api/v1/otp/generate")
    suspend fun generateOtp(@HeaderMap map: Map<String, Any>?, @Body generateOtpRequest: GenerateOtpRequest?): ApiResponse<Any>

    /**
     * Resend takes the same GenerateOtpRequest as generateOtp, so one request object can serve
     * both the first send and a retry.
     */
    @POST("med-orch/api/v1/otp/resend")
    suspend fun resendOtp(@HeaderMap map: Map<String, Any>?, @Body generateOtpRequest: GenerateOtpRequest?): ApiResponse<Any>

    @POST("med-orch/api/v1/otp/verify")
    suspend fun verifyOtp(@HeaderMap map: Map<String, Any>?, @Body verifyOtpRequest: VerifyOtpRequest?): ApiResponse<LoginResponse>

    @POST("med-orch/api/v1/user/device/logout")
    suspend fun deviceLogoutRequest(@Body deviceLogoutRequest: DeviceLogoutRequest?): ApiResponse<LogoutResponse>

    @POST("med-orch/api/v1/user/logout")
    suspend fun userLogoutRequest(@HeaderMap map: Map<String, Any>?, @Body userLogoutRequest: UserLogoutRequest?): ApiResponse<LogoutResponse>

    @POST("med-orch/api/v1/user/profile/delete/request")
    suspend fun deleteRevokeRequest(@HeaderMap map: Map<String, Any>?, @Body deleteProfileRequest: DeleteProfileRequest?): ApiResponse<Any>

    @POST("med-orch/api/v1/user/device/register")
    suspend fun registerFirebaseToken(@HeaderMap map: Map<String, Any>?, @Body registerFirebaseTokenRequest: RegisterFirebaseTokenRequest?): ApiResponse<Any>

    @POST("med-orch/api/v1/otp/user/verify")
    suspend fun requestVerifyOTP(@HeaderMap map: Map<String, Any>?, @Body verifyOtp: VerifyOtp?): ApiResponse<Any>

    @POST("med-orch/api/v1/otp/user/generate")
    suspend fun requestGenerateOtp(@HeaderMap map: Map<String, Any>?, @Body generateOtp: GenerateOtp?): ApiResponse<Any>

    /**
     * Sends no body, only the header map; RefreshTokenService declares the same path but returns a
     * raw Response.
     */
    @POST("oauth2/login/")
    suspend fun requestSessionId(@HeaderMap map: Map<String, Any>?): ApiResponse<Any>
}
