/*
 * Gson model for one search hit, with each property bound to its JSON key by @SerializedName, so
 * Kotlin names can change but key strings must match the server. isLock is nullable, so handle
 * null as well as its false default.
 */
package com.zentatra.medace.api.search

import com.google.gson.annotations.SerializedName

data class TpSearchResult(
    @SerializedName("chapter")
    val chapter: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("notes")
    val notes: Int,
    @SerializedName("post")
    val post: Int,
    @SerializedName("pre")
    val pre: Int,
    @SerializedName("sub")
    val sub: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("vid")
    val vid: Int,
    @SerializedName("vid_unit")
    val vidUnit: String,
    @SerializedName("metadata")
    val metadata: BSSearchMetadata,
    @SerializedName("isLock")
    val isLock: Boolean? = false
)
