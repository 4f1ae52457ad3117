package com.zentatra.medace.api.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

@Parcelize
data class ProfileResponse(
    @c_2("id")
    var id: Int? = null,
    @c_2("username")
    var username: String? = null,
    @c_2("email")
    var email: String? = null,
    @c_2("name")
    var name: String? = null,
    @c_2("course_enrollments")
    var courseEnrollments: String? = null,
    @c_2("shortcuts")
    val shortcutsList: ArrayList<Shortcut>?,
    @c_2("recent_course")
    val recentCourse: Shortcut? = null,
    @c_2("deletion_request")
    val deletionRequest: Boolean
) : Parcelable
