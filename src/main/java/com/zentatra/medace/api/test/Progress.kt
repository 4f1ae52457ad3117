/*
 * Holds the progress record of a test as parsed by Gson, with JSON keys such as "paused_time"
 * mapped to fields through SerializedName, and lets Android pass it between components as a
 * Parcelable. writeToParcel writes every field in constructor order, and createFromParcel reads
 * them back by position in that same order. Any field added, removed or reordered in one must be
 * changed the same way in the other, or every later value is read from the wrong place.
 */
package com.zentatra.medace.api.test

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Progress (
    @SerializedName("endtime") val endTime : Long?,
    val id : String,
    val mode : String,
    val offset : Int,
    val page : Int,
    @SerializedName("paused_block") val pausedBlock : String,
    @SerializedName("paused_time") val pausedTime : Long,
    @SerializedName("starttime") val startTime : Long?,
    val status : Int,
    @SerializedName("time_spent") val timeSpent : Long
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (endTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // endTime is a val that was just checked for null, so Kotlin smart-casts it to Long
            // here without a local copy.
            parcel.writeLong(endTime)
        }
        // The !! reads in createFromParcel for id, mode and pausedBlock throw if the string found
        // at that position is null.
        parcel.writeString(id)
        parcel.writeString(mode)
        parcel.writeInt(offset)
        parcel.writeInt(page)
        parcel.writeString(pausedBlock)
        parcel.writeLong(pausedTime)
        if (startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        }
        parcel.writeInt(status)
        parcel.writeLong(timeSpent)
    }

    /**
     * 0 means no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the static Parcelable factory on the class.
     */
    companion object CREATOR : Parcelable.Creator<Progress> {
        override fun createFromParcel(parcel: Parcel): Progress {
            // Arguments are evaluated left to right, so each read takes the next value written;
            // for example, flag 1 followed by 500L gives endTime = 500.
            return Progress(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readInt(),
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Progress?> {
            return arrayOfNulls(size)
        }
    }


}
