/*
 * Models one question from a Gson-parsed list, together with the user's answer, bookmark, note,
 * review and visit state, and carries it through a Parcel. writeToParcel flattens every field in
 * declaration order. The nested Analytics, Option, QuestionX and Ref objects write themselves
 * inline, each nullable object is preceded by a 1 or 0 presence flag, and booleans become 1 or 0
 * ints. Creator.createFromParcel must read in exactly that order, so adding, removing or
 * reordering a field means changing both methods together.
 */
package com.zentatra.medace.api.pelviren.list

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuestionList(
    val analytics: Analytics? = null,
    var answer: String,
    @SerializedName("bmk_id") var bmkId: String?,
    @SerializedName("bmk_category") var bmkCategory: String?,
    @SerializedName("correct_answer")
    val correctAnswer: String,
    val explanation: String?,
    @SerializedName("feedback_id")
    var feedbackId: String,
    @SerializedName("note_id")
    var noteId: String? = null,
    @SerializedName("marked_view")
    var markedView: Boolean,
    @SerializedName("mcq_id")
    val mcqId: String,
    @SerializedName("not_visited")
    val notVisited: Boolean,
    var guess: Boolean,
    val options: List<Option>,
    @SerializedName("pblockid")
    val pblockid: String,
    @SerializedName("question")
    val question: QuestionX,
    val questionText: String,
    val ref: Ref?,
    val skip: Boolean,
    var userAnswer: String,
    var markReview: Boolean,
    @SerializedName("qid")
    val qId: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1 tells the reader that the four doubles of Analytics follow; 0 means nothing
        // follows, and the reader moves straight on to answer.
        parcel.writeInt(analytics?.let { 1 } ?: 0)
        analytics?.writeToParcel(parcel, flags)
        parcel.writeString(answer)
        parcel.writeString(bmkId)
        parcel.writeString(bmkCategory)
        parcel.writeString(correctAnswer)
        parcel.writeString(explanation)
        parcel.writeString(feedbackId)
        parcel.writeString(noteId)
        parcel.writeInt(if (markedView) 1 else 0)
        parcel.writeString(mcqId)
        parcel.writeInt(if (notVisited) 1 else 0)
        parcel.writeInt(if (guess) 1 else 0)
        // The count tells the reader how many entries to read; an empty list writes only a 0.
        parcel.writeInt(options.size)
        options.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(pblockid)
        // question is non-null, so it is written with no presence flag, and the reader always
        // calls QuestionX.CREATOR.
        question.writeToParcel(parcel, flags)
        parcel.writeString(questionText)
        parcel.writeInt(ref?.let { 1 } ?: 0)
        ref?.writeToParcel(parcel, flags)
        parcel.writeInt(if (skip) 1 else 0)
        parcel.writeString(userAnswer)
        parcel.writeInt(if (markReview) 1 else 0)
        parcel.writeInt(qId)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getImageURL() = "https://content-cdn.example/" + question.url

    /**
     * Joins the fixed content base with the explanation path, in the same way that getImageURL
     * uses the url of question.
     */
    fun getExplanationURL() = "https://content-cdn.example/" + explanation

    class Creator : Parcelable.Creator<QuestionList> {
        /**
         * Nullable strings are read as they come, while each !! matches a non-null property; a
         * null in one of those slots throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): QuestionList {
            return QuestionList(
                parcel.let { if (it.readInt() == 0) null else Analytics.CREATOR.createFromParcel(it) },
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                // Options are written as a count followed by each entry
                parcel.readInt().let { size ->
                    ArrayList<Option>(size).apply {
                        // Each Option consumes two strings, so a count of 3 reads six strings
                        // before pblockid.
                        repeat(size) { add(Option.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readString()!!,
                QuestionX.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.let { if (it.readInt() == 0) null else Ref.CREATOR.createFromParcel(it) },
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QuestionList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionList> = Creator()
    }
}
