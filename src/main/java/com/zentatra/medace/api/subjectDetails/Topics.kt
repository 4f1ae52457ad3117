/*
 * Gson-mapped topic that holds metadata, a title, an integer status and speedo data, and is
 * parcelable so it can be passed between Android components.
 */
package com.zentatra.medace.api.subjectDetails

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * JSON "_id" fills id, while JSON "id" fills blockId.
 */
@Parcelize
data class Topics(
    @SerializedName("metadata")
    var metadata: TopicMetadata,
    @SerializedName("_id")
    var id: String,
    @SerializedName("id")
    var blockId: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName("speedo")
    var speedo: Speedo
): Parcelable
