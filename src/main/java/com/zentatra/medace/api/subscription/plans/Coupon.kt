/*
 * Groups the coupon codes, read from the JSON key codes into coupon, with one plan id.
 */
package com.zentatra.medace.api.subscription.plans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class Coupon(
    @SerializedName("codes") val coupon: List<CouponItem>,
    @SerializedName("plan_id") val planId: String
): Parcelable
