package com.zentatra.medace.api.login

import com.google.gson.annotations.SerializedName as c_2

/**
 * All five fields are mutable, non-null Strings, and their format is not checked here.
 */
data class RegisterUserRequest (
    @c_2("name") var name: String,
    @c_2("email") var email: String,
    @c_2("mobile_number") var mobileNumber: String,
    @c_2("state_code") var stateCode: String,
    @c_2("country_code") var countryCode: String


)
