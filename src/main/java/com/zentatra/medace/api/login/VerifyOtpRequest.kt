/*
 * Mutable request body pairing a username with an otp string, both required.
 */
package com.zentatra.medace.api.login

data class VerifyOtpRequest(
    var username: String,
    var otp: String
)
