/*
 * Holds one chapter that Gson parses from a study plan response, and moves it between Android
 * components through a Parcel. writeToParcel and Creator.createFromParcel have to handle the
 * fields in the same order: id, title, the topics flag with its count and each Topic, the tCount
 * flag with its value, and then isSelected. If one side adds, drops or reorders a write, every
 * later read shifts.
 */
package com.zentatra.medace.api.studyplan.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * isSelected has no SerializedName key, unlike the other fields, and defaults to false. It is still written
 * to and read from the parcel.
 */
data class Chapter(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("topics")
    val topics: List<Topic>?,
    @SerializedName("tcount")
    val tCount: Int?,
    var isSelected : Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Chapter> = Creator()
    }

    class Creator : Parcelable.Creator<Chapter> {
        override fun createFromParcel(parcel: Parcel): Chapter {
            val id = parcel.readString()
            // title is non-null in the constructor, so writeToParcel always writes a real string
            // here and the !! does not fail on parcels written by this class.
            val title = parcel.readString()!!
            val topics: ArrayList<Topic>?
            if (parcel.readInt() == 0) {
                topics = null
            } else {
                // The count is read only after a flag of 1. For example, the ints 1 and 2 followed
                // by two Topic payloads give a list of size 2, and a flag of 0 gives null instead
                // of an empty list.
                val size = parcel.readInt()
                topics = ArrayList(size)
                for (i in 0 until size) {
                    topics.add(Topic.CREATOR.createFromParcel(parcel))
                }
            }
            // A flag of 0 consumes only one int, so the next read goes straight to isSelected.
            val tCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val isSelected = parcel.readInt() != 0
            return Chapter(id, title, topics, tCount, isSelected)
        }

        override fun newArray(size: Int): Array<Chapter?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The new Chapter shares the same topics list object, so only the scalar fields are
     * independent of the original.
     */
    fun copy(): Chapter = Chapter(id, title, topics, tCount, isSelected)

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        // A leading 0/1 flag marks whether the nullable value follows
        if (topics == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(topics.size)
            for (topic in topics) {
                topic.writeToParcel(out, flags)
            }
        }
        if (tCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tCount)
        }
        // A Parcel has no boolean write here, so the value is stored as 1 or 0 and read back as
        // true for any nonzero int.
        out.writeInt(if (isSelected) 1 else 0)
    }

}
