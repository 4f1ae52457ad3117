/*
 * Groups the optional PQB, PYQ and VIDEO entries that Gson fills from the keys of the same names,
 * and carries them through a Parcel. Each field is written as 0 when it is null, or as 1 followed
 * by that object's own parcel data. Here the order is PQB, PYQ, VIDEO, while MAY and NICE put
 * VIDEO second, so the writer and reader in this class must keep this order.
 */
package com.zentatra.medace.api.studyplan.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MUST(
    @SerializedName("PQB")
    val pQB: PQB?,
    @SerializedName("PYQ")
    val pYQ: PYQ?,
    @SerializedName("VIDEO")
    val vIDEO: VIDEO?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MUST> = Creator()
    }

    class Creator : Parcelable.Creator<MUST> {
        override fun createFromParcel(parcel: Parcel): MUST {
            return MUST(
                if (parcel.readInt() == 0) null else PQB.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PYQ.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) VIDEO.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<MUST?> {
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
        if (pYQ == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pYQ.writeToParcel(out, flags)
        }
        if (vIDEO == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            vIDEO.writeToParcel(out, flags)
        }
    }
}
