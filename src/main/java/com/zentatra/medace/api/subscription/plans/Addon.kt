/*
 * Describes an add-on offer that Gson reads from JSON with snake_case keys, and that can be passed
 * whole in a Bundle or Intent because it is Parcelable.
 */
package com.zentatra.medace.api.subscription.plans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the parcel code from this constructor, so the nested SKU must also be
 * parcelable. The separate _id and id keys fill two distinct properties.
 */
@Parcelize
data class Addon(
    @SerializedName("addon_offer_price") val addonOfferPrice: Int,
    @SerializedName("addon_to") val addonTo: List<String>,
    @SerializedName("duration") val duration: Int,
    @SerializedName("duration_unit") val durationUnit: String,
    @SerializedName("_id") val _id: String,
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String,
    @SerializedName("meta") val meta: List<String>,
    @SerializedName("name") val name: String,
    @SerializedName("orig_price") val origPrice: Int,
    @SerializedName("price_unit") val priceUnit: String,
    @SerializedName("product_code") val productCode: String,
    @SerializedName("product_ids") val productIds: List<String>,
    @SerializedName("savings") val savings: Int,
    @SerializedName("sku") val sku: SKU,
    @SerializedName("status") val status: Int,
    @SerializedName("targets") val targets: List<String>,
    @SerializedName("trial_days") val trialDays: Int,
    @SerializedName("trial_eligible") val trialEligible: Boolean,
    @SerializedName("type") val type: String
) : Parcelable
