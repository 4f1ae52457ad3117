/*
 * Studyplan is a study plan with its chapters, progress percent, status, title, date range and
 * course id, and Gson reads it from JSON. It also implements Parcelable. Nullable fields are
 * written behind a presence flag, and the chapter list is written as a count followed by each
 * chapter inline. The constructor reads everything back in the same order.
 */
package com.zentatra.medace.api.studyplan.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson accepts "_id" or "id" for the id.
 */
data class Studyplan(
    @SerializedName("chapters")
    val chapters: List<Chapter>?,
    @SerializedName(value = "_id", alternate = ["id"])
    val _id: String?,
    @SerializedName("percent")
    val percent: Int?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("start_date")
    val startDate: Long?,
    @SerializedName("end_date")
    val endDate: Long?,
    @SerializedName("course_id")
    val courseId: String,
    var isSelected: Boolean = false
) : Parcelable {
    // Nullable values are preceded by an int flag: 0 for null, 1 for present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // The list size comes right after the presence flag. For example, two chapters are
            // written as 1, then 2, then two chapter records.
            val size = parcel.readInt()
            val list = ArrayList<Chapter>(size)
            // Each chapter is read with Chapter.CREATOR because writeToParcel writes chapters
            // directly, with no class name in front.
            repeat(size) { list.add(Chapter.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    /**
     * The write order must match the constructor's read order. If one field is out of place, every
     * later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (chapters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chapters.size)
            for (chapter in chapters) {
                chapter.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(_id)
        if (percent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(percent)
        }
        parcel.writeInt(status)
        // The constructor reads title and courseId with !!, so a null string in the parcel would
        // throw.
        parcel.writeString(title)
        if (startDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startDate)
        }
        if (endDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endDate)
        }
        parcel.writeString(courseId)
        // isSelected has no SerializedName key but still travels through the parcel.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Studyplan> {
            override fun createFromParcel(parcel: Parcel): Studyplan {
                return Studyplan(parcel)
            }

            override fun newArray(size: Int): Array<Studyplan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
