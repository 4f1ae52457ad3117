/*
 * Holds a bookmark filter option with a display name, a value string and a selection flag. It is
 * Parcelable so it can be passed between Android components.
 */
package com.zentatra.medace.model

import android.os.Parcel
import android.os.Parcelable

data class TpBookmarkFilterDataModel(
    val name: String, val value: String, var isSelected: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TpBookmarkFilterDataModel> {
        override fun createFromParcel(parcel: Parcel): TpBookmarkFilterDataModel {
            // Reads name, then value, then the int flag, matching the order writeToParcel uses.
            // Any nonzero int counts as selected.
            return TpBookmarkFilterDataModel(
                parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TpBookmarkFilterDataModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(value)
        out.writeInt(if(isSelected) 1 else 0)
    }

}
