/*
 * Carries a bookmark id, a bookmark category and a note id, mapped to JSON keys through Gson's
 * SerializedName, and parcels them as three nullable strings in declaration order.
 */
package com.zentatra.medace.api.pelviren.list

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuestionUpdatedList(
    @SerializedName("bmk_id")
    var bmkId: String?,
    @SerializedName("bmk_category")
    var bmkCategory: String?,
    @SerializedName("note_id")
    val noteId: String? =null
): Parcelable {

    /**
     * No presence flags are needed here, because writeString stores null and readString returns
     * it, so each nullable field comes back unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bmkId)
        parcel.writeString(bmkCategory)
        parcel.writeString(noteId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionUpdatedList> {
        override fun createFromParcel(parcel: Parcel): QuestionUpdatedList {
            return QuestionUpdatedList(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QuestionUpdatedList?> {
            return arrayOfNulls(size)
        }
    }
}
