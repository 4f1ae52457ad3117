/*
 * Holds a type and URL pair read from JSON by Gson, and passes it between Android components as a
 * Parcelable. writeToParcel writes type and then url, and the parcel constructor reads them back
 * in that same order.
 */
package com.zentatra.medace.api.subscription.subscriptionlist

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as c_2

data class PdfLocationModel(
    @c_2("type")
    val type: String,
    @c_2("url")
    val url: String
) : Parcelable {
    /**
     * Both reads are asserted non-null, so a parcel holding a null string in either slot throws a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PdfLocationModel> {
        override fun createFromParcel(parcel: Parcel): PdfLocationModel {
            return PdfLocationModel(parcel)
        }

        override fun newArray(size: Int): Array<PdfLocationModel?> {
            return arrayOfNulls(size)
        }
    }
}
