/*
 * Holds one block's completion flag and id, filled from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel must use the same field order:
 * the flag as an int, then the id.
 */
package com.zentatra.medace.api.topicDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TopicsBlockStatus(
    @SerializedName("completion_status")
    val completionStatus: Boolean,
    @SerializedName("id")
    val id: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no boolean write here, so the flag is stored as 1 or 0.
        parcel.writeInt(if (completionStatus) 1 else 0)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopicsBlockStatus> {
        override fun createFromParcel(parcel: Parcel): TopicsBlockStatus {
            // Fields are read in the order they were written. Any nonzero int counts as true, and
            // a null id string throws.
            return TopicsBlockStatus(parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TopicsBlockStatus?> {
            return arrayOfNulls(size)
        }
    }
}
