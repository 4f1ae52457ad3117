/*
 * Holds a reference item's path, text and MIME type, all nullable. It parcels them as three
 * strings in declaration order, and createFromParcel reads them back in that order.
 */
package com.zentatra.medace.api.pelviren.list

import android.os.Parcel
import android.os.Parcelable

data class Ref(
    val path: String?,
    val text: String?,
    val mime: String?,
): Parcelable {

    /**
     * Built on every read from a fixed base address plus path, and never written to the parcel.
     */
    val refImageURL : String
    get() = "https://cdn.example/" + path

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(text)
        parcel.writeString(mime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ref> {
        override fun createFromParcel(parcel: Parcel): Ref {
            return Ref(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Ref?> {
            return arrayOfNulls(size)
        }
    }
}
