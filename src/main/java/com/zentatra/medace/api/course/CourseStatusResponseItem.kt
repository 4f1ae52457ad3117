/*
 * Per-course topic counts parsed from JSON, and also Parcelable so CourseItem can embed them in
 * its own parcel.
 */
package com.zentatra.medace.api.course

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CourseStatusResponseItem(
    @SerializedName("completed_topics")
    val completedTopics: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("total_topics")
    val totalTopics: Int
) : Parcelable {
    /**
     * Reads in write order: completed count, id, total count. A null id string makes the !! throw
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    /**
     * This order must match the parcel constructor. CourseItem calls this method directly, so no
     * extra header is written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(completedTopics)
        parcel.writeString(id)
        parcel.writeInt(totalTopics)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseStatusResponseItem> {
        override fun createFromParcel(parcel: Parcel): CourseStatusResponseItem {
            return CourseStatusResponseItem(parcel)
        }

        override fun newArray(size: Int): Array<CourseStatusResponseItem?> {
            return arrayOfNulls(size)
        }
    }
}
