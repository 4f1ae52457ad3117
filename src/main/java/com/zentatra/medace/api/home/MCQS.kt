/*
 * Models one MCQ entry parsed from JSON, with its nested question, option list and optional ref,
 * and packs it into one Parcel stream. writeToParcel appends the scalar fields, then the question,
 * a count-prefixed option list, a 0/1 marker before ref, and the analysis flag. CREATOR must read
 * that same sequence in the same order. Gson skips isAnalysisShow because it is @Transient, but
 * parcelling still keeps it.
 */
package com.zentatra.medace.api.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zentatra.medace.api.pelviren.list.Ref

data class MCQS(
        @SerializedName("mcq_id")
        var mcqId: String?,
        @SerializedName("_id")
        var _id: String?,
        @SerializedName("id")
        var id: String?,
        @SerializedName("course_name")
        var courseName: String?,
        @SerializedName("start_date")
        var startDate: Long,
        @SerializedName("end_date")
        var endDate: Long,
        @SerializedName("correct_option")
        var correctOption: String,
        @SerializedName("explanation")
        var explanation: String,
        @SerializedName("question")
        var question: MCQQuestion,
        @SerializedName("options")
        var options: List<MCQOption>,
        val ref: Ref? = null,
        @Transient
        var isAnalysisShow: Boolean = false

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mcqId)
        parcel.writeString(_id)
        parcel.writeString(id)
        parcel.writeString(courseName)
        parcel.writeLong(startDate)
        parcel.writeLong(endDate)
        parcel.writeString(correctOption)
        parcel.writeString(explanation)
        // The question is written inline rather than through writeParcelable, so no class name is
        // stored. The reader calls MCQQuestion.createFromParcel directly.
        question.writeToParcel(parcel, flags)

        val size = options.size
        // The count tells the reader how many option blocks follow. For example, three options
        // write the int 3 and then three seven-string blocks.
        parcel.writeInt(size)
        for (x in options) {
            x.writeToParcel(parcel, flags)
        }

        // A 0 or 1 marker comes before ref so the reader can tell an absent ref from its data. A 1
        // is followed by the fields written by Ref's own writeToParcel.
        if (ref == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ref.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isAnalysisShow) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /** The explanation page (CDN base + explanation). */
    val explanationUrl: String get() = "https://cdn.example/" + explanation

    companion object CREATOR : Parcelable.Creator<MCQS> {
        override fun createFromParcel(parcel: Parcel): MCQS {
            // The !! reads assume correctOption and explanation were written non-null, as their
            // Kotlin types require.
            return MCQS(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MCQQuestion.createFromParcel(parcel),
                    // Options are written as a count followed by each option
                    run {
                        val count = parcel.readInt()
                        val list = ArrayList<MCQOption>(count)
                        var i = 0
                        while (i != count) {
                            list.add(MCQOption.createFromParcel(parcel))
                            i++
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else Ref.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MCQS?> {
            return arrayOfNulls(size)
        }
    }
}
