/*
 * Holds one bookmark entry parsed from JSON by Gson and lets Android pass it between components as
 * a Parcelable. writeToParcel and the parcel constructor must handle the fields in the same order,
 * or later fields will be read into the wrong slots. The optional poster image is preceded by an
 * int flag: 0 means absent, and 1 means the image's own parcel data follows. CREATOR is the static
 * hook Android uses to rebuild instances from a parcel.
 */
package com.zentatra.medace.api.bookmark

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Bookmark(
    @SerializedName("id") var id: String,
    @SerializedName("video_id") var videoId:String? = null,
    @SerializedName("topic") var topic: String? = null,
    @SerializedName("blk_name") var blkName: String? = null,
    @SerializedName("subject") var subject: String? = null,
    @SerializedName("asset_type") var assetType: String? = null,
    @SerializedName("blk_imgSvg") var blkImg: String? = null,
    @SerializedName("poster_img") var posterImg: PosterImage? = null,
    @SerializedName("blk_id") var blkId: String? = null,
    @SerializedName("bmk_category") var bmkCategory: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("course_id") var courseId : String? = null,
    @SerializedName("section") var section : String? = null
) : Parcelable {
    /**
     * The asset path blkImg is appended to a fixed host. A null blkImg is interpolated as the text
     * null.
     */
    val imageUrl get() = "https://assets.example/$blkImg"
    /**
     * Builds the student-view page address for this bookmark's id, with the title hidden and the
     * access recheck flag set.
     */
    val htmlUrl
        get() = "https://prod.lms.example/xblock/$id?show_title=0&recheck_access=1&view=student_view"

    /**
     * The first string is id, and it must not be null. The !! throws NullPointerException when a
     * parcel carries a null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag precedes the poster image
        if (parcel.readInt() == 0) null else PosterImage.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(videoId)
        parcel.writeString(topic)
        parcel.writeString(blkName)
        parcel.writeString(subject)
        parcel.writeString(assetType)
        parcel.writeString(blkImg)
        // The mutable property is copied to a local val so that the null check smart-casts it.
        val posterImg = this.posterImg
        if (posterImg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The image writes itself inline. PosterImage.CREATOR must read back exactly what it
            // writes here, before blkId is read.
            posterImg.writeToParcel(parcel, flags)
        }
        parcel.writeString(blkId)
        parcel.writeString(bmkCategory)
        parcel.writeString(type)
        parcel.writeString(courseId)
        parcel.writeString(section)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Bookmark> {
            override fun createFromParcel(parcel: Parcel): Bookmark {
                return Bookmark(parcel)
            }

            // Android uses this to size arrays when unparcelling lists of bookmarks.
            override fun newArray(size: Int): Array<Bookmark?> {
                return arrayOfNulls(size)
            }
        }
    }
}
