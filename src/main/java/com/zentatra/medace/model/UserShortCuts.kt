/*
 * Holds a user shortcut with an id, a title, a type and a local image resource. It is Parcelable
 * so it can be sent between Android components.
 */
package com.zentatra.medace.model

import android.os.Parcel
import android.os.Parcelable
import app.constants.UserShortCutType

data class UserShortCuts(
    val id: String,
    val title: String,
    val type: UserShortCutType,
    val localImage: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserShortCuts> {
        override fun createFromParcel(parcel: Parcel): UserShortCuts {
            // The read order must mirror writeToParcel: two strings, then the type by enum name,
            // then the image int. The image int stays 0 when no image was given at construction.
            return UserShortCuts(
                parcel.readString()!!,
                parcel.readString()!!,
                UserShortCutType.valueOf(parcel.readString()!!),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserShortCuts?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(type.name)
        out.writeInt(localImage)
    }
}
