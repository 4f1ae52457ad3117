/*
 * Gson fills VIDEO with a duration and its unit, start and end values, an optional id and
 * completed/overdue flags. It writes itself to a Parcel in a fixed order, and Creator reads the
 * values back in that same order to rebuild it.
 */
package com.zentatra.medace.api.studyplan.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VIDEO(
    @SerializedName("dur")
    val dur: Long,
    @SerializedName("dur_unit")
    val durUnit: String,
    @SerializedName("end")
    val end: Long,
    @SerializedName("start")
    val start: Long,
    @SerializedName("_id")
    val _id: String?,
    @SerializedName("is_completed")
    val isCompleted: Boolean = false,
    @SerializedName("is_overdue")
    val isOverdue: Boolean = false,
): Parcelable{
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) = parcel.run{
        writeLong(dur)
        writeString(durUnit)
        writeLong(end)
        writeLong(start)
        // _id is read back without !!, so null survives the round trip, unlike durUnit.
        writeString(_id)
        // Each Boolean is stored as an int, 1 or 0; on read any nonzero value becomes true.
        writeInt(if (isCompleted) 1 else 0)
        writeInt(if (isOverdue) 1 else 0)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<VIDEO> {
        override fun createFromParcel(parcel: android.os.Parcel): VIDEO = VIDEO(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            (parcel.readInt() != 0),
            (parcel.readInt() != 0),
        )
        override fun newArray(size: Int) = arrayOfNulls<VIDEO>(size)
    }

    companion object {
        /**
         * Android looks for this static CREATOR field when it recreates a VIDEO from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VIDEO> = Creator()
    }
}
