/*
 * Gson-mapped video metadata holding one images object under the "images" key.
 */
package com.zentatra.medace.api.belrito

import com.google.gson.annotations.SerializedName

data class VideoMeta(
    @SerializedName("images") val images: Images
)
