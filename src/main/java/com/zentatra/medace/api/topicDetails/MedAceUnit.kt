/*
 * Holds one content unit parsed by Gson and lets it pass between Android components as a
 * Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes them.
 * The nullable topicsBlockStatus and dur are each preceded by an int flag: 1 when the value
 * follows, 0 when it is absent. Two computed properties build URLs from id and img.
 */
package com.zentatra.medace.api.topicDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MedAceUnit(
    @SerializedName("id")
    val id: String?,
    @SerializedName("_id")
    val _id: String?,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("topics_block_status")
    var topicsBlockStatus: TopicsBlockStatus?,
    @SerializedName("imgSvg")
    val img: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("dur")
    val dur: Double?,
    @SerializedName("bmk_id")
    var bmkId: String? = null,
    var subSectionName: String? = null
) : Parcelable {

    /**
     * Returns Html content url for the given unit
     */
    val htmlUrl: String get() {
        // Recomputed on every read; for id "abc" the result is the base path, then abc, then the
        // fixed query string.
        return "https://prod.courseware.example/xblock/" + id + "?show_title=0&recheck_access=1&view=student_view"
    }

    val imageUrl: String get() {
        return "https://cdn.learning.example/" + img
    }

    /**
     * Any change to the order or types here must match writeToParcel, or every later read is
     * shifted. The !! on name relies on writeToParcel always writing the non-null name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt().let {
            if (it != 0) {
                // A nonzero flag means the nested status's own parcel data comes next.
                TopicsBlockStatus.CREATOR.createFromParcel(parcel)
            } else null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // With flag 0 nothing else was written for dur, so no double is read.
            if (it != 0) parcel.readDouble() else null
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(_id)
        parcel.writeString(name)
        // The flag lets the reader tell a null status from a present one.
        topicsBlockStatus.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(img)
        parcel.writeString(type)
        dur.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        parcel.writeString(bmkId)
        parcel.writeString(subSectionName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks for the name CREATOR when unparceling, and Subsection calls it directly
     * for each nested unit.
     */
    companion object CREATOR : Parcelable.Creator<MedAceUnit> {
        override fun createFromParcel(parcel: Parcel): MedAceUnit {
            return MedAceUnit(parcel)
        }

        override fun newArray(size: Int): Array<MedAceUnit?> {
            return arrayOfNulls(size)
        }
    }
}
