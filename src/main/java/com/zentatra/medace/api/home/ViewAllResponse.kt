/*
 * One page of ViewAllData items with its reported size and a nullable next offset value.
 */
package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName

data class ViewAllResponse(
    @SerializedName("data")
    val `data`: List<ViewAllData>,
    @SerializedName("nextoffset")
    val nextoffset: Int?,
    @SerializedName("size")
    val size: Int
)
