/*
 * Gson request body carrying a list of type strings.
 */
package com.zentatra.medace.api.bookmark.tp

import com.google.gson.annotations.SerializedName

data class TpSubjectBookMarkCountRequest(
    @SerializedName("type")
    val type: List<String>
)
