/*
 * Lets a poster image's type and optional url travel in Android Parcels; writeToParcel and Creator
 * must use the same field order.
 */
package com.zentatra.medace.api.bookmark

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PosterImage constructor(

        @SerializedName(value = "type")
        var type: String,
        @SerializedName(value = "url")
        var url: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Type is written first and url second, and createFromParcel reads them back in that
            // order.
            writeString(type)
            writeString(url)
        }
    }

    class Creator : Parcelable.Creator<PosterImage> {
        override fun createFromParcel(parcel: Parcel): PosterImage {
            // Type was written non-null, so the !! holds for parcels made by writeToParcel.
            return PosterImage(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<PosterImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PosterImage> = Creator()
    }
}
