/*
 * Parcelable Gson model with a nullable heading, a list of Yeartbl rows and a list of strings read
 * from greyarea.
 */
package com.zentatra.medace.api.subjectDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Speedo(
    @SerializedName("heading") var heading: String?,
    @SerializedName("yeartbl") var yeartbl: List<Yeartbl>,
    @SerializedName("greyarea") var greyarea: List<String>
) : Parcelable
