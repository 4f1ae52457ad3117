/*
 * Wraps a single id, which Gson reads from the JSON key _id. It is Parcelable so it can travel
 * between Android components.
 */
package com.zentatra.medace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class SubsItem(
    @c_2("_id")
    val id: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubsItem> {
        override fun createFromParcel(parcel: Parcel): SubsItem {
            // Reads back the one string that writeToParcel wrote. The !! throws if that string is
            // null.
            return SubsItem(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubsItem?> {
            return arrayOfNulls(size)
        }
    }
}
