/*
 * Carries a question's text, mime and url from JSON and moves them through a Parcel as three
 * strings, written and read back in the same order. MCQS writes it inline into its own parcel
 * stream.
 */
package com.zentatra.medace.api.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MCQQuestion(
        @SerializedName("text")
        var text: String?,
        @SerializedName("mime")
        var mime: String?,
        @SerializedName("url")
        var url: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(mime)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /** The question image (CDN base + url). */
    val imgUrl: String get() = "https://cdn.example/" + url

    companion object CREATOR : Parcelable.Creator<MCQQuestion> {
        override fun createFromParcel(parcel: Parcel): MCQQuestion {
            // The three strings are read in write order. MCQS keeps reading right after them, so
            // this must consume exactly three.
            return MCQQuestion(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<MCQQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
