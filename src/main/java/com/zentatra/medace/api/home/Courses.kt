/*
 * Models one course that Gson parses from JSON, including its subtopics and an optional status,
 * and implements Parcelable by hand. writeToParcel and Creator.createFromParcel must stay in
 * lockstep: first seven strings, then a count-prefixed subtopic list, then a presence flag
 * followed by the status, then the glossary. Two computed properties build media URLs from the
 * stored keys.
 */
package com.zentatra.medace.api.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zentatra.medace.api.course.CourseStatusResponseItem

data class Courses(
    @SerializedName("title")
    var title: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("img")
    var img: String,
    @SerializedName("vdo")
    var vdo: String,
    @SerializedName("dur")
    var dur: String,
    @SerializedName("poster_img")
    var posterImg: String,
    @SerializedName("desc")
    var desc: String,
    @SerializedName("subtopics")
    var subtopics: List<Subtopics>,
    @SerializedName("courseStatus")
    var courseStatus: CourseStatusResponseItem?,
    @SerializedName("glossary")
    var glossary: String? = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Courses> = Creator()
    }

    class Creator : Parcelable.Creator<Courses> {
        /**
         * The seven leading strings map by position to title through desc, so reordering either
         * side mixes up fields without any error.
         */
        override fun createFromParcel(parcel: Parcel) = Courses(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readInt().let { count ->
                ArrayList<Subtopics>(count).apply {
                    repeat(count) {
                        add(Subtopics.CREATOR.createFromParcel(parcel))
                    }
                }
            }, parcel.run {
                // A zero flag means writeToParcel saw a null status; any other value means a
                // status record follows in the parcel.
                if (readInt() == 0)
                    null
                else
                    CourseStatusResponseItem.CREATOR.createFromParcel(this)
            }, parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Courses?>(size)
    }

    val imgUrl: String
        get() = "https://cdn.example/${this.img}.svg"

    val glossaryUrl: String
        get() = "https://cdn.example/${this.glossary}"

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(id)
        parcel.writeString(img)
        parcel.writeString(vdo)
        parcel.writeString(dur)
        parcel.writeString(posterImg)
        parcel.writeString(desc)
        // The count goes first so the reader knows how many Subtopics records to read; for
        // example, three subtopics write 3 and then three records.
        parcel.writeInt(subtopics.size)
        subtopics.forEach { subtopic ->
            subtopic.writeToParcel(parcel, flags)
        }
        courseStatus.let {
            if (courseStatus == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                courseStatus!!.writeToParcel(parcel, flags)
            }
        }
        // The glossary comes last and may be null, so the reader uses readString without a
        // non-null assertion.
        parcel.writeString(glossary)
    }
}
