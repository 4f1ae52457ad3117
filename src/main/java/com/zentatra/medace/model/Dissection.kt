/*
 * Holds one dissection video record that Gson fills from the JSON keys named by @SerializedName
 * and that Android passes between components as a Parcelable. writeToParcel flattens the fields
 * into a Parcel in a fixed order. The private Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two must change together. Nullable non-string values (icon,
 * dissectionType, isLock) are preceded by a 0/1 marker int, and the subs list is preceded by its
 * length. equals and hashCode cover every field, private ones included.
 */
package com.zentatra.medace.model

import android.os.Parcel
import android.os.Parcelable
import constants.DissectionType
import com.google.gson.annotations.SerializedName

class Dissection(
    @SerializedName("dur")
    val dur: Int=0,
    @SerializedName("icon")
    private val icon: Icon?,
    @SerializedName("region")
    val region: String?=null,
    @SerializedName("title")
    val title: String="",
    @SerializedName("poster_img")
    val posterImg: String?="",
    @SerializedName("thumbnail_img")
    val thumbnailImg: String?=null,
    @SerializedName("frame_width")
    private val frameWidth: Int=0,
    @SerializedName("subs")
    private val subs: List<SubsItem>,
    @SerializedName("subject")
    val subject: String?=null,
    @SerializedName("description")
    val description: String="",
    @SerializedName("frame_height")
    private val frameHeight: Int=0,
    @SerializedName("lastUpdated")
    private val lastUpdated: Int=0,
    @SerializedName("__v")
    private val v: Int=0,
    @SerializedName("_id")
    val id: String="",
    @SerializedName("videoViewCount")
    private val videoViewCount: Int=0,
    @SerializedName("video_id")
    val videoId: Long=0,
    @SerializedName("bmk_id")
    var bkmId: String?=null,
    var dissectionType: DissectionType?= DissectionType.ALL,
    val regionVideoCount : Int,
    @SerializedName("isLock")
    val isLock: Boolean?=false
) : Parcelable {
    /**
     * Builds the icon address from icon.path on every read. When icon or its path is null, the
     * address is empty.
     */
    val iconUrl: String
        get() {
        val path = icon?.path ?: return ""
        return "https://cdn.example/$path"
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances from a Parcel;
     * newArray returns an array of the given size holding only nulls.
     */
    companion object CREATOR : Parcelable.Creator<Dissection> {
        override fun createFromParcel(parcel: Parcel): Dissection {
            return Dissection(parcel)
        }

        override fun newArray(size: Int): Array<Dissection?> {
            return arrayOfNulls(size)
        }
    }

    // Reads the fields in the order written by writeToParcel.
    private constructor(parcel: Parcel) : this( parcel.readInt(),
        if (parcel.readInt() == 0)
            null
        else
            Icon.createFromParcel(
                parcel),parcel.readString(),parcel.readString()!!,parcel.readString()
        ,parcel.readString(),parcel.readInt(),List(parcel.readInt()) {
            // The list length read just before sizes the list, and each SubsItem then reads its
            // own fields from the same Parcel in turn; for a length of 0 no items are read.
            SubsItem.CREATOR.createFromParcel(parcel) }
        ,parcel.readString(),parcel.readString()!!,parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readString()!!,parcel.readInt(),parcel.readLong(),parcel.readString(),
        if (parcel.readInt() == 0)
            null
        else
            DissectionType.valueOf(parcel.readString()!!) ,

        parcel.readInt(),

        if (parcel.readInt() == 0)
            null
        else
            parcel.readInt() != 0
    )

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is Dissection) return false

        if (dur != other.dur) return false
        if (icon != other.icon) return false
        if (region != other.region) return false
        if (title != other.title) return false
        if (posterImg != other.posterImg) return false
        if (thumbnailImg != other.thumbnailImg) return false
        if (frameWidth != other.frameWidth) return false
        if (subs != other.subs) return false
        if (subject != other.subject) return false
        if (description != other.description) return false
        if (frameHeight != other.frameHeight) return false
        if (lastUpdated != other.lastUpdated) return false
        if (v != other.v) return false
        if (id != other.id) return false
        if (videoViewCount != other.videoViewCount) return false
        if (videoId != other.videoId) return false
        if (bkmId != other.bkmId) return false
        if (dissectionType != other.dissectionType) return false
        if (regionVideoCount != other.regionVideoCount) return false
        if (isLock != other.isLock) return false

        return true
    }

    /**
     * Folds each field into the result by multiplying by 31 and adding the field's hash, with null
     * fields adding 0; for example, if dur hashes to 5 and icon is null, the second step gives 31
     * * 5 + 0 = 155.
     */
    override fun hashCode(): Int {
        var result = dur.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (posterImg?.hashCode() ?: 0)
        result = 31 * result + (thumbnailImg?.hashCode() ?: 0)
        result = 31 * result + frameWidth.hashCode()
        result = 31 * result + subs.hashCode()
        result = 31 * result + (subject?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + frameHeight.hashCode()
        result = 31 * result + lastUpdated.hashCode()
        result = 31 * result + v.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + videoViewCount.hashCode()
        result = 31 * result + videoId.hashCode()
        result = 31 * result + (bkmId?.hashCode() ?: 0)
        result = 31 * result + (dissectionType?.hashCode() ?: 0)
        result = 31 * result + regionVideoCount.hashCode()
        result = 31 * result + (isLock?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Dissection(dur=$dur, icon=$icon, region=$region, title=$title, posterImg=$posterImg," +
                " thumbnailImg=$thumbnailImg, frameWidth=$frameWidth, subs=$subs, subject=$subject," +
                " description=$description, frameHeight=$frameHeight, lastUpdated=$lastUpdated, v=$v, id=$id," +
                " videoViewCount=$videoViewCount, videoId=$videoId, bkmId=$bkmId, dissectionType=$dissectionType," +
                " regionVideoCount=$regionVideoCount, isLock=$isLock)"
    }

    /**
     * Must write exactly the values, in exactly the order, that the Parcel constructor reads; a
     * mismatch shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(dur)
            // A 0 marker alone stands for a null icon; otherwise 1 is followed by the Icon's own
            // two strings.
            if(icon==null)
                writeInt(0)
            else{
                writeInt(1)
                icon.writeToParcel(this,flags)
            }
            writeString(region)
            // title, description and id are read back with !!, so the written strings must not be
            // null; their non-null types keep that true.
            writeString(title)
            writeString(posterImg)
            writeString(thumbnailImg)
            writeInt(frameWidth)
            // The count goes first so the reader knows how many SubsItem entries follow.
            writeInt(subs.size)
            for (item in subs) {
                item.writeToParcel(this, flags)
            }
            writeString(subject)
            writeString(description)
            writeInt(frameHeight)
            writeInt(lastUpdated)
            writeInt(v)
            writeString(id)
            writeInt(videoViewCount)
            writeLong(videoId)
            writeString(bkmId)
            if(dissectionType==null)
                writeInt(0)
            else {
                writeInt(1)
                // The enum is stored by its constant name and read back with
                // DissectionType.valueOf, which throws if that name is not a constant of the enum.
                writeString(dissectionType!!.name)
            }
            writeInt(regionVideoCount)
            // Three states fit in one or two ints: null writes 0; true writes 1 then 1; false
            // writes 1 then 0.
            if(isLock==null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if(isLock) 1 else 0)
            }
        }
    }


}
