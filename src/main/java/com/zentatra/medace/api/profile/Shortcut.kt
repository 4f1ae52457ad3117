/*
 * Holds a course id and name, parcelable through Parcelize so ProfileResponse can carry it.
 */
package com.zentatra.medace.api.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Shortcut(
    @SerializedName("course_id")
     var courseId: String,
    @SerializedName("name")
    val name: String
) : Parcelable
