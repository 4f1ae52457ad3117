/*
 * Holds an icon's type and path as read by Gson from the keys type and path, and carries them
 * through a Parcel as two strings, type first. Dissection writes and reads an Icon inside its own
 * Parcel, so this order is part of that layout too.
 */
package com.zentatra.medace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Icon(
    @SerializedName("type") private val type: String,
    @SerializedName("path") val path: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Icon> {
        override fun createFromParcel(parcel: Parcel): Icon {
            return Icon(parcel)
        }

        override fun newArray(size: Int): Array<Icon?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads type then path; both use !!, so a null string in the Parcel throws a
     * NullPointerException.
     */
    private constructor(parcel: Parcel) : this( parcel.readString()!!,parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is Icon) return false

        if (type != other.type) return false
        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }

    override fun toString(): String {
        return "Icon(type=$type, path=$path)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(type)
            writeString(path)
        }
    }
}
