/*
 * PQB is a study plan entry holding a count, start and end timestamps, an optional id, and
 * completed and overdue flags. Gson maps it from JSON, and it implements Parcelable so Android can
 * pass it through a Parcel. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.zentatra.medace.api.studyplan.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PQB(
    @SerializedName("count")
    val count: Int,
    @SerializedName("end")
    val end: Long,
    @SerializedName("start")
    val start: Long,
    @SerializedName("_id")
    val _id: String?,
    @SerializedName("isCompleted")
    val isCompleted: Boolean = false,
    @SerializedName("is_overdue")
    val isOverdue: Boolean = false
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. Booleans come back from ints, where any
     * nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeLong(end)
        parcel.writeLong(start)
        parcel.writeString(_id)
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeInt(if (isOverdue) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PQB> {
            override fun createFromParcel(parcel: Parcel): PQB {
                return PQB(parcel)
            }

            override fun newArray(size: Int): Array<PQB?> {
                return arrayOfNulls(size)
            }
        }
    }
}
