/*
 * Gson fills these counts from a response's metadata object; vid is paired with its unit string
 * vidUnit.
 */
package com.zentatra.medace.api.subjectDetails

import com.google.gson.annotations.SerializedName

data class OverviewMetadata(
    @SerializedName("vid") var vid : Int,
    @SerializedName("vid_unit") var vidUnit : String,
    @SerializedName("notes") var notes : Int,
    @SerializedName("pre") var pre : Int,
    @SerializedName("post") var post : Int
)
