/*
 * Gson-mapped request body for verifying an in-app purchase entitlement.
 */
package com.zentatra.medace.api.subscription.verify.entitlement.inapp

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only paymentAmount and code may be null; purchaseToken alone keeps a camelCase JSON key.
 */
data class VerifyEntitlementRequest(
    @JsonName("payment_amount")
    val paymentAmount: Int?,
    @JsonName("payment_method")
    val paymentMethod: String,
    @JsonName("purchaseToken")
    val purchaseToken: String,
    @JsonName("sku")
    val sku: String,
    @JsonName("code")
    val code: String?
)
