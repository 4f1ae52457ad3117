/*
 * Top-level reply that pairs a msgs string with the users payload under data.
 */
package com.zentatra.medace.api.tpFilter

import com.google.gson.annotations.SerializedName

data class TpFilterResponse(
    @SerializedName("msgs")
    val msgs: String,
    @SerializedName("data")
    val data: TpFilterData
)
