/*
 * Holds a faculty member's name, subject, image resource integer and description, and writes them
 * to an Android Parcel so the object can be passed between components.
 */
package com.zentatra.medace.api.faculty

import android.os.Parcel
import android.os.Parcelable

data class Faculty(val name: String, val subject: String, val image: Int, val desc: String) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Faculty> = Creator()
    }

    class Creator : Parcelable.Creator<Faculty> {
        /**
         * Reads fields in the same order writeToParcel writes them; a null string in the parcel
         * fails at the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel) = Faculty(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Faculty?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(subject)
        parcel.writeInt(image)
        parcel.writeString(desc)
    }
}
