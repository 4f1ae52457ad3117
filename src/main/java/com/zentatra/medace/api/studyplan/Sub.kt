/*
 * A subject with its chapters, id and title, filled by Gson and passable through a Parcel, plus
 * two flags for selection.
 */
package com.zentatra.medace.api.studyplan

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zentatra.medace.api.studyplan.response.Chapter
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sub(@SerializedName("chapters") val chapters : List<Chapter>,
               @SerializedName("id") val id : String,
               @SerializedName("title") val title : String,
               var isSelectable : Boolean = false) : Parcelable {
    /**
     * Only primary-constructor properties are parceled, so this flag is dropped and reads back as
     * false after a Parcel round trip.
     */
    @IgnoredOnParcel
    var isSelected = false
}
