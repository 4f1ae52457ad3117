/*
 * An overdue study topic that Android can pass in a Parcel. writeToParcel writes its eighteen
 * fields in a fixed sequence, and createFromParcel reads them back in exactly that sequence, so
 * the two methods must always change together. Strings whose properties are non-null are unwrapped
 * with !! on read, which relies on the non-null types having been written. The two nullable
 * booleans each use a presence int, followed by a value int only when present.
 */
package com.zentatra.medace.api.studyplan.contents

import android.os.Parcel
import android.os.Parcelable

class StudyPlanOverDueTopicContents(
    var id: String,
    var title: String,
    var subj: String?,
    var chapter: String?,
    var type: String?,
    var topicType: String,
    var dur: Long,
    var durUnit: String,
    var start: Long,
    var end: Long,
    var _id: String?,
    var isCompleted: Boolean?,
    var isOverdue: Boolean?,
    var count: Long,
    var unit: String,
    var knowTypeTitle: String,
    var knowType: String,
    var planId: String?
) : Parcelable {

    /**
     * No file descriptors or other special objects are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(subj)
        parcel.writeString(chapter)
        parcel.writeString(type)
        parcel.writeString(topicType)
        parcel.writeLong(dur)
        parcel.writeString(durUnit)
        parcel.writeLong(start)
        parcel.writeLong(end)
        parcel.writeString(_id)
        // Nullable booleans are written as a presence flag followed by the value
        if (isCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCompleted!!) 1 else 0)
        }

        if (isOverdue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOverdue!!) 1 else 0)
        }
        // After the boolean pairs the plain sequence resumes, and createFromParcel reads count at
        // this point.
        parcel.writeLong(count)
        parcel.writeString(unit)
        parcel.writeString(knowTypeTitle)
        parcel.writeString(knowType)
        parcel.writeString(planId)
    }

    companion object CREATOR : Parcelable.Creator<StudyPlanOverDueTopicContents> {
        override fun createFromParcel(parcel: Parcel): StudyPlanOverDueTopicContents {
            // Each read consumes the next value, so argument order is the wire format. For
            // example, isCompleted = true reads flag 1 and then value 1, giving true. A null reads
            // flag 0 and no second int, giving null.
            return StudyPlanOverDueTopicContents(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        /**
         * The Parcelable framework calls this to allocate typed arrays, and every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<StudyPlanOverDueTopicContents?> {
            return arrayOfNulls(size)
        }
    }

}
