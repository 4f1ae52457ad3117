/*
 * Groups the optional PQB, VIDEO and PYQ entries that Gson fills from the keys of the same names,
 * and carries them through a Parcel. Each field is written as 0 when it is null, or as 1 followed
 * by that object's own parcel data. createFromParcel reads the flags and objects back in the same
 * PQB, VIDEO, PYQ order, and a mismatch would misread every later field.
 */
package com.zentatra.medace.api.studyplan.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MAY(
    @SerializedName("PQB")
    val pQB: PQB?,
    @SerializedName("VIDEO")
    val vIDEO: VIDEO?,
    @SerializedName("PYQ")
    val pYQ: PYQ?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MAY> = Creator()
    }

    class Creator : Parcelable.Creator<MAY> {
        override fun createFromParcel(parcel: Parcel): MAY {
            return MAY(
                if (parcel.readInt() == 0) null else PQB.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VIDEO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) PYQ.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<MAY?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (pQB == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pQB.writeToParcel(out, flags)
        }
        if (vIDEO == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            vIDEO.writeToParcel(out, flags)
        }
        if (pYQ == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pYQ.writeToParcel(out, flags)
        }
    }
}
