/*
 * Mutable request body holding only a required username, with no serialization annotations.
 */
package com.zentatra.medace.api.login

data class GenerateOtpRequest(
    var username: String
)
