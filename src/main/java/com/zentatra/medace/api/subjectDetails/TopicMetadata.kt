/*
 * Parcelable per-topic counterpart of OverviewMetadata with identical JSON keys, so unlike
 * OverviewMetadata it can be put in an Intent or Bundle.
 */
package com.zentatra.medace.api.subjectDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class TopicMetadata (
    @SerializedName ("vid") var vid : Int,
    @SerializedName ("vid_unit") var vidUnit : String,
    @SerializedName ("notes") var notes : Int,
    @SerializedName ("pre") var pre : Int,
    @SerializedName ("post") var post  : Int
): Parcelable
