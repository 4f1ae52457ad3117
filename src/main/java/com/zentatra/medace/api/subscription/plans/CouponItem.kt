/*
 * Gson-mapped coupon with a code, a plan type and a local isApplied flag, parceled by writing
 * these three fields in a fixed order and reading them back in that order.
 */
package com.zentatra.medace.api.subscription.plans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

data class CouponItem(
    @JsonField("code")
    val code: String,
    @JsonField("plan_type")
    val planType: String,
    var isApplied: Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponItem> = object : Parcelable.Creator<CouponItem> {
            // Reads follow writeToParcel's order: code, planType, then the flag as an int, where
            // any nonzero value means true; the non-null assertions throw if a string was written
            // as null.
            override fun createFromParcel(input: Parcel): CouponItem = CouponItem(
                code = input.readString()!!,
                planType = input.readString()!!,
                isApplied = input.readInt() != 0,
            )

            override fun newArray(size: Int): Array<CouponItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(this.code)
        output.writeString(this.planType)
        output.writeInt(if (this.isApplied) 1 else 0)
    }

}
