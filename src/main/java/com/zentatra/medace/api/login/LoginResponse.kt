/*
 * Token payload that Gson maps from snake_case JSON keys; being Parcelable, it can travel in
 * Android Bundles and Intents.
 */
package com.zentatra.medace.api.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class LoginResponse (
    @SerializedName("access_token") val token: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("scope") val scope: String,
    @SerializedName("refresh_token") val refreshToken: String

) : Parcelable
