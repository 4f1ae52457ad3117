/*
 * Holds one video entry of a topic, filled by Gson from the JSON keys and passed between Android
 * components as a Parcelable. writeToParcel writes the eleven constructor values in constructor
 * order, and Creator.createFromParcel reads them back in that same order, so the two must change
 * together. Status, bookmark, feedback and track position are mutable and can be updated in place.
 */
package com.zentatra.medace.api.tptopicdetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Video(
        @SerializedName("id")
        val videoId: String,
        @SerializedName("dur")
        val videoDuration: String,
        @SerializedName("status")
        var status: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("desc")
        val desc: String?,
        @SerializedName("poster_img")
        val posterImg: String,
        @SerializedName("bookmarkid")
        var bookmarkId: String?,
        @SerializedName("bookmarked")
        var bookmarked: Boolean = false,
        @SerializedName("note")
        val note: String?,
        @SerializedName("feedbackid")
        var feedbackId: String?,
        var currentTrackPosition: Long,
) : Parcelable {
    /**
     * Declared in the body, so it is left out of the data-class equals, hashCode, toString and
     * copy, and comes back as 0 after unparcelling.
     */
    var itemPosition: Int = 0

    // Note URL
    // A getter, as Gson fills this class without running its initialisers; the JVM property
    // medace.cdn_url points the content host elsewhere (tests: the backend stand-in).
    private val NOTE_URL get() = System.getProperty("medace.cdn_url") ?: "https://content-cdn.example/"
    fun getNoteDocUrl() = NOTE_URL + note

    class Creator : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            // Reads must follow writeToParcel's order exactly; the four !! values were written
            // from non-null properties, and bookmarked comes back true for any nonzero int, e.g.
            // the 1 written for true.
            return Video(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    // itemPosition is not written to the parcel
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(videoId)
        out.writeString(videoDuration)
        out.writeInt(status)
        out.writeString(title)
        out.writeString(desc)
        out.writeString(posterImg)
        out.writeString(bookmarkId)
        out.writeInt(if (bookmarked) 1 else 0)
        out.writeString(note)
        out.writeString(feedbackId)
        out.writeLong(currentTrackPosition)
    }
}
