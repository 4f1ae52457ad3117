/*
 * Holds a title, image name and url from JSON. imgUrl appends img and ".png" to the CDN base, so
 * img "a" gives base + "a.png".
 */
package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName

data class MMap(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("img")
        var img: String? = null,
        @SerializedName("url")
        var url: String
) {

    val imgUrl: String get() = "https://cdn.example/" + img + ".png"
}
