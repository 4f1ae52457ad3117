package com.zentatra.medace.api.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * Must stay Parcelable because ProfileResponse parcels it. courseId is a String here, unlike the
 * Int programId.
 */
@Parcelize
data class Shortcut(
    @c_2("course_id")
     var courseId: String,
    @c_2("name")
    val name: String
) : Parcelable
