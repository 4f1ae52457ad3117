/*
 * Holds one answer option of a question (its option label, text, correct answer, selected answer
 * and an optional analytics value) and lets Android pass it between components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.zentatra.medace.api.pelviren.list

import android.os.Parcel
import android.os.Parcelable

data class QuestionOption(
    val option: String,
    val text: String,
    val correctAnswer: String,
    val selectedAnswer: String,
    val analytics: Double?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(option)
        parcel.writeString(text)
        parcel.writeString(correctAnswer)
        parcel.writeString(selectedAnswer)
        // A presence flag precedes the optional value
        if (analytics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(analytics)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionOption> {
        override fun createFromParcel(parcel: Parcel): QuestionOption {
            // Reads mirror writeToParcel: four strings, then the flag, then a double only when the
            // flag is not 0. For example, a flag of 1 is followed by reading the stored analytics
            // value.
            return QuestionOption(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<QuestionOption?> {
            return arrayOfNulls(size)
        }
    }
}
