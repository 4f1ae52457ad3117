/*
 * Holds one answer choice of a multiple-choice question, filled by Gson from the JSON keys named
 * in its annotations. writeToParcel flattens it into a Parcel as seven strings in constructor
 * order, and CREATOR reads them back in that same order.
 */
package com.zentatra.medace.api.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MCQOption(
        @SerializedName("url")
        val url: String?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("option")
        val option: String?,
        @SerializedName("mime")
        val mime: String?,
        @SerializedName("opt_key")
        val optKey: String?,
        @SerializedName("_id")
        var _id: String?,
        var correctAnswer: String? = ""
) : Parcelable {

    val imgUrl: String get() = "https://cdn.example/" + url

    /** Set by the MCQ-of-the-day screen on the picked option: right (true) or wrong (false). */
    @Transient
    var isCorrectAnswer: Boolean? = null

    /**
     * isCorrectAnswer is not written here, so an option rebuilt from a Parcel always starts with
     * it null. correctAnswer goes last, as the seventh string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(text)
        parcel.writeString(option)
        parcel.writeString(mime)
        parcel.writeString(optKey)
        parcel.writeString(_id)
        parcel.writeString(correctAnswer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MCQOption> {
        override fun createFromParcel(parcel: Parcel): MCQOption {
            // The reads must match writeToParcel's order exactly, because swapping any two would
            // shift every field after them.
            return MCQOption(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<MCQOption?> {
            return arrayOfNulls(size)
        }
    }

}
