/*
 * Holds a promo's img and desc; imgUrl adds a CDN prefix and a .png suffix to img.
 */
package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName

data class Promos(
    @field:SerializedName("img") var img: String,
    @field:SerializedName("desc") var desc: String = ""
){
    val imgUrl
        get() = "https://cdn.example/$img.png"
}
