/*
 * Gson model of a test topic that may carry its Progress, and can be sent through an Android
 * Parcel. writeToParcel writes the fields in constructor order and puts Progress's own fields
 * inline after a presence flag. createFromParcel reads the same sequence back and hands that
 * inline block to Progress.CREATOR. Nullable Longs, progress and isLock get a flag. The nullable
 * strings are written directly, because writeString and readString carry null themselves.
 */
package com.zentatra.medace.api.test

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Topic(
        @SerializedName("_id") var topicId :String,
        var duration :Int,
        @SerializedName("end_time") var endTime :Long?,
        var id :String,
        var progress : Progress?,
        var qcount : Int,
        @SerializedName("start_time") var startTime :Long?,
        var status: Int,
        var title:String,
        var testType : String?= "",
        @SerializedName("image_name") val imageName : String? ,
        @SerializedName("topics_covered") var topicsCovered : String? = "",
        @SerializedName("isLock") val isLock : Boolean? = false,
        @SerializedName("course_id") val courseId : String
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        parcel.writeString(topicId)
        parcel.writeInt(duration)
        // Copied to a local because a var property cannot be smart-cast; its value could change
        // between the null check and the write.
        val endTime = this.endTime
        if (endTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        }
        parcel.writeString(id)
        val progress = this.progress
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Progress is written inline rather than as a tagged parcelable, so it must be read
            // back with Progress.CREATOR at exactly this point.
            progress.writeToParcel(parcel, flags)
        }
        parcel.writeInt(qcount)
        val startTime = this.startTime
        if (startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        }
        parcel.writeInt(status)
        parcel.writeString(title)
        // testType, imageName and topicsCovered may be null and need no flag, since writeString
        // records null itself.
        parcel.writeString(testType)
        parcel.writeString(imageName)
        parcel.writeString(topicsCovered)
        // isLock takes two ints when present: the flag and then 1 for true or 0 for false. For
        // example, false is written as 1, 0 and null as a single 0.
        if (isLock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLock) 1 else 0)
        }
        parcel.writeString(courseId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic {
            // The !! reads on topicId, id, title and courseId throw if a null string sits at that
            // position. The isLock pair 1, 0 rebuilds false.
            return Topic(
                    parcel.readString()!!,
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else Progress.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()!!
            )
        }

        /**
         * The framework fills this null array of the requested size.
         */
        override fun newArray(size: Int): Array<Topic?> {
            return arrayOfNulls(size)
        }
    }


}
