package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName as c_2

data class Promos(
    @field:c_2("img") var img: String,
    @field:c_2("desc") var desc: String = ""
){
    /**
     * Appends ".png" to img; img "banner" gives a path ending in banner.png.
     */
    val imgUrl
        get() = "https://cdn.example/$img.png"
}
