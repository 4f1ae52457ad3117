/*
 * Gson-mapped, parcelable year entry whose year and value both arrive as strings.
 */
package com.zentatra.medace.api.subjectDetails

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * JSON key "val" is read into value.
 */
@Parcelize
data class Yeartbl(
    @SerializedName("_id")
    var id: String,
    @SerializedName("year")
    var year: String,
    @SerializedName("val")
    var value: String
) :Parcelable
