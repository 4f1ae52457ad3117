/*
 * Course entry parsed from JSON by Gson and passed between Android components as a Parcelable.
 * writeToParcel and the parcel constructor share one field order, and the optional status is
 * written inline after a 0/1 flag.
 */
package com.zentatra.medace.api.course

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CourseItem(
    @SerializedName("title")
    val title: String,
    @SerializedName("id")
    val courseId: String,
    @SerializedName("total_topics")
    val totalTopics: Int = 0,
    @SerializedName("completed_topics")
    val completedTopics: Int = 0,
    var courseStatus: CourseStatusResponseItem? = null,
) : Parcelable {
    /**
     * Declared in the class body, so it is not parcelled, resets to false after unparcelling, and
     * is left out of equals and hashCode.
     */
    var isSelected: Boolean = false

    // A leading int flag tells whether a course status follows
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else CourseStatusResponseItem.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(courseId)
        parcel.writeInt(totalTopics)
        parcel.writeInt(completedTopics)
        // The local copy lets the mutable property smart-cast to non-null.
        val status = courseStatus
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the status fields directly with no type header, which matches the
            // CREATOR.createFromParcel call in the reader.
            status.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseItem> {
        override fun createFromParcel(parcel: Parcel): CourseItem {
            return CourseItem(parcel)
        }

        override fun newArray(size: Int): Array<CourseItem?> {
            return arrayOfNulls(size)
        }
    }
}
