/*
 * Collection of addons, coupons and plans, parceled as three nullable lists in that order. Each
 * list is written as a presence int (0 for null, 1 otherwise), then, if present, its size and each
 * element. createFromParcel reads the flag, then the size, then that many elements.
 */
package com.zentatra.medace.api.subscription.plans

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

data class PlanList(
    @JsonField("addons")
    val addons: List<Addon>?,
    @JsonField("coupons")
    val coupons: List<Coupon>?,
    @JsonField("plans")
    var plans: List<Plan>?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanList> = object : Parcelable.Creator<PlanList> {
            // Example: with addons null, coupons empty and one plan, the parcel holds 0, 1, 0, 1,
            // 1, then the plan's own fields. An empty list keeps its flag of 1, so it comes back
            // empty rather than null.
            override fun createFromParcel(input: Parcel): PlanList = PlanList(
                addons = if (input.readInt() == 0) null else MutableList(input.readInt()) {
                    // Addon and Coupon creators come from parcelize's parcelableCreator, while
                    // Plan uses its explicit CREATOR.
                    parcelableCreator<Addon>().createFromParcel(input)
                },
                coupons = if (input.readInt() == 0) null else MutableList(input.readInt()) {
                    parcelableCreator<Coupon>().createFromParcel(input)
                },
                plans = if (input.readInt() == 0) null else MutableList(input.readInt()) {
                    Plan.CREATOR.createFromParcel(input)
                }
            )

            override fun newArray(size: Int): Array<PlanList?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        if (this.addons == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            output.writeInt(this.addons!!.size)
            for (item in this.addons) {
                item.writeToParcel(output, flags)
            }
        }
        if (this.coupons == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            output.writeInt(this.coupons!!.size)
            for (item in this.coupons) {
                item.writeToParcel(output, flags)
            }
        }
        if (this.plans == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            output.writeInt(this.plans!!.size)
            for (item in this.plans!!) {
                item.writeToParcel(output, flags)
            }
        }
    }
}
