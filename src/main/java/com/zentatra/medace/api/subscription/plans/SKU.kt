package com.zentatra.medace.api.subscription.plans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The store product ids of a plan or addon: google is the Play Store product id, razorpay the
 * Razorpay one (null where the item is not sold there).
 */
data class SKU(
    @SerializedName("google") val google: String?,
    @SerializedName("razorpay") val razorpay: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(google)
        output.writeString(razorpay)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SKU> = object : Parcelable.Creator<SKU> {
            override fun createFromParcel(input: Parcel): SKU = SKU(input.readString(), input.readString())

            override fun newArray(size: Int): Array<SKU?> = arrayOfNulls(size)
        }
    }
}
