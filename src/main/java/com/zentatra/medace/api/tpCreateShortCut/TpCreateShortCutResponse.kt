/*
 * Reply holding a message and course ids. The empty-list default applies when the object is built
 * in Kotlin without that argument.
 */
package com.zentatra.medace.api.tpCreateShortCut

import com.google.gson.annotations.SerializedName

data class TpCreateShortCutResponse(
    @SerializedName("msg")
    val message:String,
    @SerializedName("course_ids")
    var courseIds:ArrayList<String> = arrayListOf()
)
