/*
 * Wraps the Gson-parsed "subs" list of active subscriptions, which may be null.
 */
package com.zentatra.medace.api.subscription.subscription

import com.google.gson.annotations.SerializedName

data class ActiveSubscriptionResponse(
    @SerializedName("subs")
    val subs: List<Sub>?
)
