package com.zentatra.medace.api.subjectDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * Parcelable counterpart of OverviewMetadata, with identical fields in the same order.
 */
@Parcelize
data class TopicMetadata (
    @c_2 ("vid") var vid : Int,
    @c_2 ("vid_unit") var vidUnit : String,
    @c_2 ("notes") var notes : Int,
    @c_2 ("pre") var pre : Int,
    @c_2 ("post") var post  : Int
): Parcelable
