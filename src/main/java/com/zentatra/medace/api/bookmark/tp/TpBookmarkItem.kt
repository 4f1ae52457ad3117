/*
 * Holds one bookmarked item, filled from JSON by Gson through the SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel form a
 * pair that must read and write every field in the same order. The two nullable non-String fields,
 * posterImg and questionNo, are each preceded by an int flag so the reader knows whether a value
 * follows. The computed URLs join stored paths or the id to fixed hosts each time they are read.
 */
package com.zentatra.medace.api.bookmark.tp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zentatra.medace.api.bookmark.PosterImage

data class TpBookmarkItem (
        @field:SerializedName("id") var id: String,
        @field:SerializedName("topic") var topic: String? = null,
        @field:SerializedName("blk_name") var blkName: String? = null,
        @field:SerializedName("chapter") var chapter: String? = null,
        @field:SerializedName("asset_type") var assetType: String? = null,
        @field:SerializedName("blk_imgSvg") var blkImg: String? = null,
        @field:SerializedName("poster_img") var posterImg: PosterImage? = null,
        @field:SerializedName("blk_id") var blkId: String? = null,
        @field:SerializedName("category") var category: String? = null,
        @field:SerializedName("type") var type: String? = null,
        @field:SerializedName("seq_id") var seqId: String? = null,
        @field:SerializedName("url") var url: String? = null,
        @field:SerializedName("blockId") var blockId: String? = null,
        @field:SerializedName("questionNo") var questionNo: Int?=null,
        @field:SerializedName("title") var title: String?=null,
        @field:SerializedName("pblock_id") var pblockId: String?=null,
        var filedType: String?=null
):Parcelable {
    /**
     * Recomputed on every access; a null url is rendered as the text null by the string template.
     */
    val noteUrl: String get() {

        return "https://cdn.content.example/$url"
    }
    val imageUrl: String get() {
       return "https://cdn.content.example/$blkImg"
    }
    /**
     * Built from id rather than url, with fixed query parameters appended.
     */
    val htmlUrl: String get() {
        return "https://prod.content.example/xblock/$id?show_title=0&recheck_access=1&view=student_view"
    }
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.topic)
        out.writeString(this.blkName)
        out.writeString(this.chapter)
        out.writeString(this.assetType)
        out.writeString(this.blkImg)
        // Writes 1 before the poster data or 0 alone, since createFromParcel reads this flag to
        // decide whether to build a PosterImage.
        if (posterImg ==null){
            out.writeInt(0)
        }else {
            out.writeInt(1)
            posterImg!!.writeToParcel(out,flags)
        }
        out.writeString(this.blkId)
        out.writeString(this.category)
        out.writeString(this.type)
        out.writeString(this.seqId)
        out.writeString(this.url)
        out.writeString(this.blockId)
        // An Int cannot be written as null, so the same flag scheme applies: questionNo 5 writes 1
        // then 5, while null writes only 0.
        if (questionNo==null){
            out.writeInt(0)
        }else {
            out.writeInt(1)
            out.writeInt(questionNo!!)
        }
        out.writeString(this.title)
        out.writeString(this.pblockId)
        // filedType has no SerializedName, so Gson maps it by its field name, but it is still
        // parceled last.
        out.writeString(this.filedType)
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    class Creator : Parcelable.Creator<TpBookmarkItem> {
        override fun createFromParcel(parcel: Parcel): TpBookmarkItem {
            // The id is read with !!, so a parcel whose first string is null throws a
            // NullPointerException.
            return TpBookmarkItem(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt()==0) null else PosterImage.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TpBookmarkItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TpBookmarkItem> = Creator()
    }
}
