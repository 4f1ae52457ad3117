package com.zentatra.medace.api.dissection

import android.os.Parcelable
import com.zentatra.medace.model.Icon
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * Icon has no default, so no no-argument constructor is generated.
 */
@Parcelize
data class DissectionRegion(
        @c_2("region")
        val region: String = "",
        @c_2("count")
        val count: Int = 0,
        @c_2("subject")
        val subject: String = "",
        @c_2("icon")
        val icon: Icon
): Parcelable
