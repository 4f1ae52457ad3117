/*
 * Gson request body for a page of posts, filtered by poster, post type, subject, home feed and
 * bookmark flags.
 */
package com.zentatra.medace.api.belrito

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, and Gson's default settings leave null fields out of the JSON.
 */
data class BelriToRequest(

    @SerializedName("post_by")
    var postBy: String? = null,
    @SerializedName("offset")
    var offset: Int? = null,
    @SerializedName("page_size")
    var pageSize: Int? = null,
    @SerializedName("post_type")
    var postType: String? = null,
    @SerializedName("isHome")
    var isHome: Boolean? = null,
    @SerializedName("subject")
    var subject: String? = null,
    @SerializedName("isBookmarked")
    var isBookmarked: Boolean? = null
)
