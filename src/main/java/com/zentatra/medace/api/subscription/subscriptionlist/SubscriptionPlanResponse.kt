/*
 * Wraps the list of subscription plans found under the JSON "data" key.
 */
package com.zentatra.medace.api.subscription.subscriptionlist

import com.google.gson.annotations.SerializedName as c_2

data class SubscriptionPlanResponse(
    @c_2("data")
    val data: List<SubscriptionPlanModel>,
)
