/*
 * Gson model for one subscription entry, with each property bound to its JSON key by
 * SerializedName.
 */
package com.zentatra.medace.api.subscription.subscription

import com.google.gson.annotations.SerializedName

/**
 * Only the trial card is nullable, and the Kotlin name trailCard still reads the "trial_card" key.
 */
data class Sub(
    @SerializedName("code")
    val code: String,
    @SerializedName("days_left")
    val daysLeft: Int,
    @SerializedName("_id")
    val id: String,
    @SerializedName("prod_code")
    val prodCode: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("subs_from")
    val subsFrom: Long,
    @SerializedName("subs_to")
    val subsTo: Long,
    @SerializedName("trial_card")
    val trailCard: TrailCard?
)
