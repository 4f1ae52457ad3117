/*
 * Holds one subtopic as Gson reads it, with a Metric, an image key and a nullable lock flag, and
 * carries it through Android Parcels. writeToParcel and CREATOR must use the same order: three
 * strings, the Metric's own fields, then the lock flag.
 */
package com.zentatra.medace.api.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Subtopics(

	@field:SerializedName("id")
	var id: String,

	@field:SerializedName("name")
	var name: String,

	@field:SerializedName("img")
	var img: String,

	@field:SerializedName("metric")
	var metric: Metric,

	@field:SerializedName("isLock")
	val isLock:Boolean? =false,

	) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(name)
		parcel.writeString(img)
		metric.writeToParcel(parcel, flags)
		// presence flag first, then the value when isLock is set
		val isLock = this.isLock
		if (isLock == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isLock) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	val imageUrl : String
		get() = "https://assets.example/${this.img}.svg"

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Subtopics> = object : Parcelable.Creator<Subtopics> {
			override fun createFromParcel(parcel: Parcel): Subtopics {
				// Each readString is forced with !!, so a null id, name or img in the parcel
				// throws here.
				return Subtopics(
						parcel.readString()!!,
						parcel.readString()!!,
						parcel.readString()!!,
						Metric.CREATOR.createFromParcel(parcel),
						if (parcel.readInt() == 0) null else parcel.readInt() != 0)
			}

			override fun newArray(size: Int): Array<Subtopics?> {
				return arrayOfNulls(size)
			}
		}
	}
}
