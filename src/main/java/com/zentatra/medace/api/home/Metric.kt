/*
 * Holds three optional counts from JSON, subTopicCnt, rcCnt and videoCnt, and passes them between
 * Android components as a Parcelable. Parcel has no nullable int, so writeToParcel writes a flag
 * before each count, and the nested Creator must read the flags and values in the same field
 * order.
 */
package com.zentatra.medace.api.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Metric(
    @field:SerializedName("subTopicCnt") var subTopicCnt: Int? = null,
    @field:SerializedName("rcCnt") var rcCnt: Int? = null,
    @field:SerializedName("videoCnt") var videoCnt: Int? = null
):Parcelable {
    // Each value is preceded by a presence flag: 0 for null, 1 for a value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (subTopicCnt==null){
            parcel.writeInt(0)

        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(subTopicCnt!!)

        }
        if (rcCnt==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(rcCnt!!)

        }
        if (videoCnt==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(videoCnt!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Metric> {
        override fun createFromParcel(parcel: Parcel): Metric {
            return Metric(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Metric?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Metric> = Creator()
    }
}
