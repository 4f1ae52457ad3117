/*
 * Gson wrapper for the home payload; subscriptions is null when absent.
 */
package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName

data class HomeResponse(
    @SerializedName("subscriptions")
    var subscriptions: List<Subscriptions>?,
)
