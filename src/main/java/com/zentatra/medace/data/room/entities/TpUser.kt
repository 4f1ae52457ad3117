/*
 * TpUser carries one user row, with JSON names given through Gson annotations. It can also be sent
 * through an Android Parcel, where writeToParcel and the nested Creator must read and write the
 * fields in the same order. isSelected is the only mutable field.
 */
package com.zentatra.medace.data.room.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TpUser(
    val id: Int = 0,
    @SerializedName("userid") val userid: String,
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("course") val course: String,
    @SerializedName("desc") val desc: String? = null,
    var isSelected: Boolean = false,
):Parcelable {

    /**
     * The write order here must match the read order in createFromParcel exactly, and isSelected
     * is written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(userid)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(course)
        parcel.writeString(desc)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TpUser> {
        override fun createFromParcel(parcel: Parcel): TpUser {
            // userid, name and course are read with !!, so a null string in any of those positions
            // throws NullPointerException.
            return TpUser(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TpUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so that Android's Parcel code can find the creator by the name
         * CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TpUser> = Creator()
    }
}
