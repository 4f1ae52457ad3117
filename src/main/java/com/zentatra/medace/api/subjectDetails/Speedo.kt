package com.zentatra.medace.api.subjectDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only heading is nullable; both lists are declared non-null.
 */
@Parcelize
data class Speedo(
    @c_2("heading") var heading: String?,
    @c_2("yeartbl") var yeartbl: List<Yeartbl>,
    @c_2("greyarea") var greyarea: List<String>
) : Parcelable
