/*
 * Groups a name, an _id and a list of units parsed by Gson. As a Parcelable it writes both
 * strings, then the unit count, then each unit's own fields. The parcel constructor mirrors that
 * order and rebuilds each unit through MedAceUnit.CREATOR.
 */
package com.zentatra.medace.api.topicDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Subsection(
        @SerializedName("name")
        val name: String?,
        @SerializedName("_id")
        val _id: String?,
        @SerializedName("unit")
        val unit: List<MedAceUnit>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { count ->
            // Units are written as a count followed by each unit's own parcel data
            ArrayList<MedAceUnit>(count).apply {
                repeat(count) {
                    // Each call consumes exactly one unit's fields and leaves the parcel at the
                    // next unit. A count of 0 reads nothing and gives an empty list.
                    add(MedAceUnit.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(_id)
        unit.also {
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subsection> {
        override fun createFromParcel(parcel: Parcel): Subsection {
            return Subsection(parcel)
        }

        override fun newArray(size: Int): Array<Subsection?> {
            return arrayOfNulls(size)
        }
    }
}
