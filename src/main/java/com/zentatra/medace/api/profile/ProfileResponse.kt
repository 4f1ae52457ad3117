/*
 * Holds a user profile that Gson reads from JSON, with the shortcuts and the recent course as
 * nested Shortcut objects.
 */
package com.zentatra.medace.api.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the Parcelable code, so a profile can travel through Android bundles or
 * intents.
 */
@Parcelize
data class ProfileResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("course_enrollments")
    var courseEnrollments: String? = null,
    @SerializedName("shortcuts")
    val shortcutsList: ArrayList<Shortcut>?,
    @SerializedName("recent_course")
    val recentCourse: Shortcut? = null,
    @SerializedName("deletion_request")
    val deletionRequest: Boolean
) : Parcelable
