package com.zentatra.medace.api.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class Mentors(
    @field:c_2("name") var name: String? = null,
    @field:c_2("qual") var qual: String? = null,
    @field:c_2("img") var img: String? = null,
    @field:c_2("spec") var spec: String? = null
):Parcelable {
    /**
     * Recomputed on each read; a null img yields a URL ending in "null".
     */
    val mentorImgUrl
        get() = "https://cdn.example/$img"

    /**
     * Field order must match createFromParcel; swapping either side silently swaps values.
     */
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
