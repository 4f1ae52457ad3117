package com.zentatra.medace.api.dissection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * The count property carries the "totalCount" key and is not computed from regions.
 */
@Parcelize
data class DissectionRegionResponse(
        @c_2("regions")
        val regions: List<DissectionRegion>,
        @c_2("totalCount")
        val count: Int
): Parcelable
