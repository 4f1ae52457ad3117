/*
 * Holds four decimal figures that Gson reads from the JSON keys opt_0 to opt_3, and lets Android
 * pass them between components as a Parcelable. writeToParcel and Creator must handle the doubles
 * in the same order, because a parcel carries no field names. CREATOR in the companion is the
 * field Android looks up to rebuild an instance.
 */
package com.zentatra.medace.api.pelviren.list

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Analytics(
    @SerializedName("opt_0")
    val optZero: Double,
    @SerializedName("opt_1")
    val optOne: Double,
    @SerializedName("opt_2")
    val optTwo: Double,
    @SerializedName("opt_3")
    val optThree: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(optZero)
        parcel.writeDouble(optOne)
        parcel.writeDouble(optTwo)
        parcel.writeDouble(optThree)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Analytics> {
        override fun createFromParcel(parcel: Parcel): Analytics {
            return Analytics(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Analytics?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Analytics> = Creator()
    }
}
