package com.zentatra.medace.api.endpoints;

import com.zentatra.medace.api.ApiResponse;
import com.zentatra.medace.api.login.GenerateOtpRequest;
import com.zentatra.medace.api.login.LoginResponse;
import com.zentatra.medace.api.login.RegisterUserRequest;
import com.zentatra.medace.api.login.VerifyOtpRequest;
import com.zentatra.medace.api.login.firebasetoken.RegisterFirebaseTokenRequest;
import com.zentatra.medace.api.userdelete.DeleteProfileRequest;
import com.zentatra.medace.api.userdelete.DeviceLogoutRequest;
import com.zentatra.medace.api.userdelete.GenerateOtp;
import com.zentatra.medace.api.userdelete.LogoutResponse;
import com.zentatra.medace.api.userdelete.UserLogoutRequest;
import com.zentatra.medace.api.userdelete.VerifyOtp;

import iq.a_2;
import iq.j_2;
import iq.o_2;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Each method is a Kotlin suspend function seen from Java: it returns Object and takes the
 * Continuation that receives the ApiResponse.
 */
public interface AuthService {

    /**
     * Takes no map argument, unlike most calls here.
     */
    @o_2("med-orch/api/v1/user/profile/registration")
    Object registerUser(@a_2 RegisterUserRequest registerUserRequest, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * generateOtp and resendOtp share the GenerateOtpRequest body type and differ only in path.
     */
    @o_2("med-orch/api/v1/otp/generate")
    Object generateOtp(@j_2 Map<String, String> map, @a_2 GenerateOtpRequest generateOtpRequest, Continuation<? super ApiResponse<Object>> continuation);

    @o_2("med-orch/api/v1/otp/resend")
    Object resendOtp(@j_2 Map<String, String> map, @a_2 GenerateOtpRequest generateOtpRequest, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * The only call here typed to yield a LoginResponse.
     */
    @o_2("med-orch/api/v1/otp/verify")
    Object verifyOtp(@j_2 Map<String, String> map, @a_2 VerifyOtpRequest verifyOtpRequest, Continuation<? super ApiResponse<LoginResponse>> continuation);

    /**
     * Like registerUser, this takes no map argument.
     */
    @o_2("med-orch/api/v1/user/device/logout")
    Object deviceLogoutRequest(@a_2 DeviceLogoutRequest deviceLogoutRequest, Continuation<? super ApiResponse<LogoutResponse>> continuation);

    @o_2("med-orch/api/v1/user/logout")
    Object userLogoutRequest(@j_2 Map<String, String> map, @a_2 UserLogoutRequest userLogoutRequest, Continuation<? super ApiResponse<LogoutResponse>> continuation);

    @o_2("med-orch/api/v1/user/profile/delete/request")
    Object deleteRevokeRequest(@j_2 Map<String, String> map, @a_2 DeleteProfileRequest deleteProfileRequest, Continuation<? super ApiResponse<Object>> continuation);

    @o_2("med-orch/api/v1/user/device/register")
    Object registerFirebaseToken(@j_2 Map<String, String> map, @a_2 RegisterFirebaseTokenRequest registerFirebaseTokenRequest, Continuation<? super ApiResponse<Object>> continuation);

    @o_2("med-orch/api/v1/otp/user/verify")
    Object requestVerifyOTP(@j_2 Map<String, String> map, @a_2 VerifyOtp verifyOtp, Continuation<? super ApiResponse<Object>> continuation);

    @o_2("med-orch/api/v1/otp/user/generate")
    Object requestGenerateOtp(@j_2 Map<String, String> map, @a_2 GenerateOtp generateOtp, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Sends no body. The trailing slash is part of the path string.
     */
    @o_2("oauth2/login/")
    Object requestSessionId(@j_2 Map<String, String> map, Continuation<? super ApiResponse<Object>> continuation);
}
