/*
 * Holds one study-plan filter option with its selection flag and click type. It lets Android pass
 * the option between components by writing it to a Parcel and reading it back.
 */
package com.zentatra.medace.model

import android.os.Parcel
import android.os.Parcelable
import app.constants.StudyPlanClickType

data class StudyPlanFilterModel(
    val name: String, var isSelected: Boolean, val selectedFilterType: StudyPlanClickType
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StudyPlanFilterModel> {
        override fun createFromParcel(parcel: Parcel): StudyPlanFilterModel {
            // Reads the fields in the same order that writeToParcel writes them. The enum is
            // rebuilt from its name by valueOf, which throws if no constant has that name.
            return StudyPlanFilterModel(
                parcel.readString()!!,
                parcel.readInt() != 0,
                StudyPlanClickType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<StudyPlanFilterModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(selectedFilterType.name)
    }
}
