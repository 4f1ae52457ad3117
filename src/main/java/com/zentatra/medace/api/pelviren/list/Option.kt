/*
 * Pairs an option key with its display text and sends both through a Parcel as two strings.
 * Creator reads them back in write order, and its !! means a null string in either slot throws
 * NullPointerException instead of building an Option.
 */
package com.zentatra.medace.api.pelviren.list

import android.os.Parcel
import android.os.Parcelable

data class Option(
    val option: String,
    val text: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(option)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            return Option(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Option> = Creator()
    }
}
