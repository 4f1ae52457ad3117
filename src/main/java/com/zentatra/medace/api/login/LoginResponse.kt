package com.zentatra.medace.api.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as c_2

@Parcelize
data class LoginResponse (
    @c_2("access_token") val token: String,
    @c_2("expires_in") val expiresIn: Int,
    @c_2("token_type") val tokenType: String,
    @c_2("scope") val scope: String,
    @c_2("refresh_token") val refreshToken: String

) : Parcelable
