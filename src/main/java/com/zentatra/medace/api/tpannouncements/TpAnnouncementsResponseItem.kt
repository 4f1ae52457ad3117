/*
 * One announcement item read from JSON, holding its assets, two id keys, title, type and two
 * timestamps.
 */
package com.zentatra.medace.api.tpannouncements

import com.google.gson.annotations.SerializedName

data class TpAnnouncementsResponseItem(
    @SerializedName("annoc_time")
    val annocTime: Long?,
        @SerializedName("assets")
    val assets: List<Asset>,
        @SerializedName("_id")
    val _id: String,
        @SerializedName("id")
    val id: String,
        @SerializedName("publish_time")
    val publishTime: Long,
        @SerializedName("title")
    val title: String,
        @SerializedName("annoc_type")
    val annocType: String)
