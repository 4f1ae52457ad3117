/*
 * Server reply holding the region list and an overall count; the JSON key totalCount fills count.
 */
package com.zentatra.medace.api.dissection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class DissectionRegionResponse(
        @SerializedName("regions")
        val regions: List<DissectionRegion>,
        @SerializedName("totalCount")
        val count: Int
): Parcelable
