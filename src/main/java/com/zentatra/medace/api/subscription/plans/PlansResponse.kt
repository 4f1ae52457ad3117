/*
 * Gson wrapper whose single "list" JSON key holds the PlanList.
 */
package com.zentatra.medace.api.subscription.plans

import com.google.gson.annotations.SerializedName as JsonField

data class PlansResponse(
    @JsonField("list")
    val list: PlanList
)
