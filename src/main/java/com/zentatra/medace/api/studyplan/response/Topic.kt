/*
 * Gson fills Topic from a study plan topic's JSON, and the class hand-implements Android
 * Parcelable so it can be passed between components. writeToParcel writes the fields in a fixed
 * order and Creator.createFromParcel reads them back in exactly that order, so adding, removing or
 * reordering a field must be done in both places. The nested MAY, MUST and NICE parts each write
 * their own data into the same parcel.
 */
package com.zentatra.medace.api.studyplan.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Topic(
    @SerializedName("end_date")
    val endDate: Long,
    @SerializedName("id")
    val id: String,
    @SerializedName("MAY")
    var mAY: MAY?,
    @SerializedName("MUST")
    var mUST: MUST?,
    @SerializedName("NICE")
    var nICE: NICE?,
    @SerializedName("start_date")
    val startDate: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("subj")
    val subj: String?,
    @SerializedName("chapter")
    val chapter: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("plan_id")
    val planId: String?
):
    android.os.Parcelable {
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) = parcel.run {
        writeLong(endDate)
        writeString(id)
        // A 0 tells the reader to return null for this part without calling the nested creator; a
        // 1 means nested data follows.
        if (mAY == null){
            writeInt(0)
        }
        else{
            writeInt(1)
            // mAY is a mutable property, so Kotlin cannot smart-cast it after the null check and
            // !! is used instead.
            mAY!!.writeToParcel(this, flags)
        }
        if (mUST == null){
            writeInt(0)
        }
        else{
            writeInt(1)
            mUST!!.writeToParcel(this, flags)
        }

        if (nICE == null){
            writeInt(0)
        }
        else{
            writeInt(1)
            nICE!!.writeToParcel(this, flags)
        }

        // startDate comes after the nested parts, so any change to how many values a nested part
        // writes shifts every field read after it.
        writeLong(startDate)
        writeString(title)
        // These four strings are nullable, and writeString/readString carry null themselves, so
        // they need no presence flag.
        writeString(subj)
        writeString(chapter)
        writeString(type)
        writeString(planId)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Topic> {
        // Each nullable part is preceded by a presence flag written in writeToParcel.
        override fun createFromParcel(parcel: android.os.Parcel): Topic = Topic(
            parcel.readLong(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else MAY.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else MUST.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) NICE.CREATOR.createFromParcel(parcel) else null,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )
        override fun newArray(size: Int) = arrayOfNulls<Topic>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Topic> = Creator()
    }
}
