/*
 * Gson model for one search hit. Its id and img values feed two URLs that are rebuilt on every
 * read, and its nested metadata carries the card details.
 */
package com.zentatra.medace.api.search

import com.google.gson.annotations.SerializedName

data class BSResult(
    @SerializedName("cat")
    val cat: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("img")
    val img: String,
    @SerializedName("metadata")
    val metadata: BSSearchMetadata,
    @SerializedName("title")
    val title: String,
    @SerializedName("isLock")
    val isLock: Boolean? = false,
) {

    /**
     * The id is inserted into the path unencoded.
     */
    val htmlUrl: String get() = "https://prod.learning-platform.example/xblock/$id?show_title=0&recheck_access=1&view=student_view"

    /**
     * Prefixes img with the CDN host.
     */
    val imageUrl: String get() = "https://cdn.learning-platform.example/$img"
}
