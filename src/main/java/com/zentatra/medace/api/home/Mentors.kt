/*
 * Holds one mentor's name, qual, img and spec as Gson reads them from JSON, and passes the mentor
 * between Android components as a Parcelable. The nested Creator reads the four strings in the
 * same order that writeToParcel writes them, so the two must change together.
 */
package com.zentatra.medace.api.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Mentors(
    @field:SerializedName("name") var name: String? = null,
    @field:SerializedName("qual") var qual: String? = null,
    @field:SerializedName("img") var img: String? = null,
    @field:SerializedName("spec") var spec: String? = null
):Parcelable {
    /**
     * The CDN prefix plus img; a null img gives a path ending in the text null.
     */
    val mentorImgUrl
        get() = "https://cdn.example/$img"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(qual)
        parcel.writeString(img)
        parcel.writeString(spec)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Mentors> {
        override fun createFromParcel(parcel: Parcel): Mentors {
            return Mentors(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Mentors?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mentors> = Creator()
    }
}
