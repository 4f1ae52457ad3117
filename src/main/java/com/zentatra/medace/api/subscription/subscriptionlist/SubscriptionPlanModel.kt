/*
 * Describes one purchased subscription plan, parsed from JSON by Gson and made Parcelable. The
 * parcel constructor reads the fields in exactly the order writeToParcel writes them, with the PDF
 * location embedded between expiryDate and orderId. Reordering either side breaks the other.
 */
package com.zentatra.medace.api.subscription.subscriptionlist

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as c_2

data class SubscriptionPlanModel(
    @c_2("duration")
    val duration: Int,
    @c_2("expiryDate")
    val expiryDate: Long,
    @c_2("pdf_location")
    val pdfLocation: PdfLocationModel,
    @c_2("orderId")
    val orderId: String,
    @c_2("purchasedAt")
    val purchasedAt: Long,
    @c_2("paymentMethod")
    val paymentMethod: String,
    @c_2("packageName")
    val packageName: String,
    @c_2("duration_unit")
    val durationUnit: String,
    @c_2("username")
    val username: String
) : Parcelable {
    /**
     * The sentinel -1 stays until a caller assigns a plan. This property, like fileName and
     * purchasedDate, is not parcelled, so a recreated instance starts at its default again.
     */
    var plan: Int = -1
    var fileName: String = ""
    var purchasedDate: String = ""

    /**
     * Reads the nested location through its CREATOR directly, matching the inline write, since no
     * class name precedes it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        PdfLocationModel.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(duration)
        parcel.writeLong(expiryDate)
        // The nested model is written inline, without a class name header
        pdfLocation.writeToParcel(parcel, flags)
        parcel.writeString(orderId)
        parcel.writeLong(purchasedAt)
        parcel.writeString(paymentMethod)
        parcel.writeString(packageName)
        parcel.writeString(durationUnit)
        parcel.writeString(username)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionPlanModel> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPlanModel {
            return SubscriptionPlanModel(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionPlanModel?> {
            return arrayOfNulls(size)
        }
    }
}
