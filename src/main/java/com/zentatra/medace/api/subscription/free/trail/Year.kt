/*
 * Holds one year entry, which Gson reads from its "id" and "name" keys.
 */
package com.zentatra.medace.api.subscription.free.trail

import com.google.gson.annotations.SerializedName as c_2

data class Year(
    @c_2("id") val id: String,
    @c_2("name") val name: String
)
