/*
 * Describes question content as text, a MIME type and an optional url, with Gson JSON names. It
 * parcels the three strings in declaration order, and imageURL builds a full address from url.
 */
package com.zentatra.medace.api.pelviren.list

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuestionX(
    @SerializedName("text")
    val text: String,
    @SerializedName("mime")
    val mime: String,
    @SerializedName("url")
    val url: String?
): Parcelable {

    /**
     * Computed on each access by putting a fixed base address in front of url. It is not written
     * to the parcel, so it is rebuilt after unparcelling.
     */
    val imageURL : String
    get() = "https://cdn.example/" + url

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(mime)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionX> {
        override fun createFromParcel(parcel: Parcel): QuestionX {
            return QuestionX(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QuestionX?> {
            return arrayOfNulls(size)
        }
    }
}
