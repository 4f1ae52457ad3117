/*
 * Lets a feedback option (id, name and selected flag) travel in an Android Parcel; writeToParcel
 * and Creator must read and write the fields in the same order.
 */
package com.zentatra.medace.api.mcq

import android.os.Parcel
import android.os.Parcelable

data class ReportFeedback(
    val id: Int,
    val name: String,
    var isSelected: Boolean
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        // The flag is stored as the int 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReportFeedback> {
        override fun createFromParcel(`in`: Parcel): ReportFeedback {
            return ReportFeedback(`in`.readInt(), `in`.readString()!!, `in`.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ReportFeedback?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportFeedback> = Creator()
    }
}
