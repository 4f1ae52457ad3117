/*
 * Mutable registration body whose camelCase properties Gson writes under snake_case keys such as
 * mobile_number; all five are required constructor arguments.
 */
package com.zentatra.medace.api.login

import com.google.gson.annotations.SerializedName

data class RegisterUserRequest (
    @SerializedName("name") var name: String,
    @SerializedName("email") var email: String,
    @SerializedName("mobile_number") var mobileNumber: String,
    @SerializedName("state_code") var stateCode: String,
    @SerializedName("country_code") var countryCode: String


)
