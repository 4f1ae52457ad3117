/*
 * Region entry parsed from JSON, holding a name, item count, subject and icon; Parcelable so it
 * can be passed between Android components.
 */
package com.zentatra.medace.api.dissection

import android.os.Parcelable
import com.zentatra.medace.model.Icon
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Only icon lacks a Kotlin default, so constructor calls must always supply it.
 */
@Parcelize
data class DissectionRegion(
        @SerializedName("region")
        val region: String = "",
        @SerializedName("count")
        val count: Int = 0,
        @SerializedName("subject")
        val subject: String = "",
        @SerializedName("icon")
        val icon: Icon
): Parcelable
