/*
 * Holds one session record that Gson fills from JSON keys, and lets it move between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so a change on one side must be
 * matched on the other. Nullable Long and list fields are preceded by a 0/1 presence flag, while
 * mentors is written as a count followed by each element through Mentors' own parceling. The body
 * properties time, startDate, startTime and endTime are outside the constructor, so they are not
 * parceled and take no part in equals, hashCode or copy.
 */
package com.zentatra.medace.api.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionsModel(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("s_time")
    var sTime: Long? = null,
    @SerializedName("e_time")
    var eTime: Long? = null,
    @SerializedName("img")
    var img: String? = null,
    @SerializedName("conf_ref")
    var confRef: String? = null,
    @SerializedName("topic")
    var topic: String? = null,
    @SerializedName("recommended")
    var recommended: String? = null,
    @SerializedName("objs")
    var objs: String? = null,
    @SerializedName("about")
    var about: String? = null,
    @SerializedName("bookmarkId")
    var bookmarkId: String? = null,
    @SerializedName("mentors")
    var mentors: List<Mentors>,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("subs")
    var subs: List<Subs>? = null,

    ) : Parcelable {
    /**
     * Callers set these after construction; an instance rebuilt from a Parcel starts with all four
     * as empty strings.
     */
    var time: String = ""
    var startDate: String = ""
    var startTime: String = ""
    var endTime: String = ""
    /**
     * Built again on each read by appending img to a fixed media host prefix; the result is never
     * stored or parceled.
     */
    val imgUrl get() = "https://media-cdn.example/" + img
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeString(title)
        // A 0 marks null, and a 1 is followed by the value: sTime = 1700 is written as int 1 then
        // long 1700, and the reader checks that int before it reads a long.
        if (sTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(sTime!!)
        }
        if (eTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(eTime!!)
        }
        out.writeString(img)
        out.writeString(confRef)
        out.writeString(topic)
        out.writeString(recommended)
        out.writeString(objs)
        out.writeString(about)
        out.writeString(bookmarkId)
        // Mentors is non-null, so it gets no flag, only its size and then each element in list
        // order.
        out.writeInt(mentors.size)
        for (m in mentors) {
            m.writeToParcel(out, flags)
        }
        out.writeString(code)
        // The local copy lets the null check smart-cast the mutable property; subs gets a flag,
        // then a count.
        val subs = this.subs
        if (subs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subs.size)
            for (m in subs) {
                m.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Reads in writeToParcel's order; a wrong order or count shifts every later read.
     */
    class Creator : Parcelable.Creator<SessionsModel> {
        override fun createFromParcel(parcel: Parcel): SessionsModel {
            val id = parcel.readString()
            val t = parcel.readString()
            val title = parcel.readString()
            val sTime: Long?
            if (parcel.readInt() == 0) {
                sTime = null
            } else {
                sTime = parcel.readLong()
            }
            val eTime: Long?
            if (parcel.readInt() == 0) {
                eTime = null
            } else {
                eTime = parcel.readLong()
            }
            val img = parcel.readString()
            val cc = parcel.readString()
            val tp = parcel.readString()
            val rd = parcel.readString()
            val ob = parcel.readString()
            val ab = parcel.readString()
            val bk = parcel.readString()
            // s is reused below for the subs count.
            var s = parcel.readInt()
            val lMentor = ArrayList<Mentors>(s)
            repeat(s) {
                lMentor.add(Mentors.CREATOR.createFromParcel(parcel))
            }
            val ct = parcel.readString()
            val lSubs: ArrayList<Subs>?
            if (parcel.readInt() == 0) {
                lSubs = null
            } else {
                s = parcel.readInt()
                lSubs = ArrayList(s)
                repeat(s) {
                    lSubs.add(Subs.CREATOR.createFromParcel(parcel))
                }
            }
            return SessionsModel(
                id,
                type = t,
                title = title,
                sTime = sTime,
                eTime = eTime,
                img = img,
                confRef = cc,
                topic = tp,
                recommended = rd,
                objs = ob,
                about = ab,
                mentors = lMentor,
                bookmarkId = bk,
                subs = lSubs,
                code = ct
            )
        }

        override fun newArray(size: Int): Array<SessionsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionsModel> = Creator()
    }
}
