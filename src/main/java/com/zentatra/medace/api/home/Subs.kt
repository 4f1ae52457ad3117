/*
 * Holds one subscription id read by Gson from the "_id" key, and carries it across Android Parcels
 * as a single string.
 */
package com.zentatra.medace.api.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Subs(

	@field:SerializedName("_id")
	var subId: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(subId)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Subs> = object : Parcelable.Creator<Subs> {
			override fun createFromParcel(parcel: Parcel): Subs {
				// Reads back the one string writeToParcel wrote, so a null subId comes back as
				// null.
				return Subs(parcel.readString())
			}

			override fun newArray(size: Int): Array<Subs?> {
				return arrayOfNulls(size)
			}
		}
	}
}
