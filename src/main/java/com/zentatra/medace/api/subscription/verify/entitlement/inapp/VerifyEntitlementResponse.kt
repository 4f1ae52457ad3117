/*
 * Gson-mapped reply to in-app entitlement verification, holding a required result string plus
 * optional purchase and pricing details.
 */
package com.zentatra.medace.api.subscription.verify.entitlement.inapp

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field except result defaults to null, so Kotlin code can build an instance from result
 * alone.
 */
data class VerifyEntitlementResponse(
    @JsonName("result")
    val result: String,
    @JsonName("purchased_product")
    val purchasedProduct: String? = null,
    @JsonName("original_amount")
    val originalAmount: Int? = null,
    @JsonName("amount_paid")
    val amountPaid: Int? = null,
    @JsonName("discount_amount")
    val discountAmount: Int? = null,
    @JsonName("coupon_code_applied")
    val couponCodeApplied: String? = null,
    @JsonName("purchased_add_on")
    val purchasedAddOn: String? = null,
)
