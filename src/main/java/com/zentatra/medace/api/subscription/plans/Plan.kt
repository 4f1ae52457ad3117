/*
 * Gson-mapped subscription plan that can also travel through a Parcel. writeToParcel emits each
 * field in declaration order: string lists through writeStringList, the boolean as 1 or 0, and the
 * nested SKU inline through its own writeToParcel. The CREATOR reads the same sequence back. The
 * Parcel holds no field names or markers, so any change to the order or type on one side must be
 * mirrored on the other.
 */
package com.zentatra.medace.api.subscription.plans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

data class Plan(
    @JsonField("addon_offer_price")
    val addonOfferPrice: Int,
    @JsonField("addon_to")
    val addonTo: List<String>,
    @JsonField("duration")
    val duration: Int,
    @JsonField("duration_unit")
    val durationUnit: String,
    @JsonField("_id")
    val _id: String,
    @JsonField("id")
    val id: String,
    @JsonField("label")
    val label: String,
    @JsonField("meta")
    val meta: List<String>,
    @JsonField("name")
    val name: String,
    @JsonField("orig_price")
    val origPrice: Int,
    @JsonField("price_unit")
    val priceUnit: String,
    @JsonField("product_code")
    val productCode: String,
    @JsonField("product_ids")
    val productIds: List<String>,
    @JsonField("sku")
    val sku: SKU,
    @JsonField("status")
    val status: Int,
    @JsonField("targets")
    val targets: List<String>,
    @JsonField("trial_days")
    val trialDays: Int,
    @JsonField("trial_eligible")
    val trialEligible: Boolean,
    @JsonField("type")
    val type: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Plan> = object : Parcelable.Creator<Plan> {
            // Reads strictly in the order writeToParcel wrote. The non-null assertions throw if a
            // string or list slot was written as null, so every String and List field must be
            // non-null before parceling.
            override fun createFromParcel(input: Parcel): Plan = Plan(
                addonOfferPrice = input.readInt(),
                addonTo = input.createStringArrayList()!!,
                duration = input.readInt(),
                durationUnit = input.readString()!!,
                _id = input.readString()!!,
                id = input.readString()!!,
                label = input.readString()!!,
                meta = input.createStringArrayList()!!,
                name = input.readString()!!,
                origPrice = input.readInt(),
                priceUnit = input.readString()!!,
                productCode = input.readString()!!,
                productIds = input.createStringArrayList()!!,
                sku = SKU.CREATOR.createFromParcel(input),
                status = input.readInt(),
                targets = input.createStringArrayList()!!,
                trialDays = input.readInt(),
                trialEligible = input.readInt() != 0,
                type = input.readString()!!
            )

            // Required by Parcelable.Creator for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<Plan?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeInt(this.addonOfferPrice)
        output.writeStringList(this.addonTo)
        output.writeInt(this.duration)
        output.writeString(this.durationUnit)
        output.writeString(this._id)
        output.writeString(this.id)
        output.writeString(this.label)
        output.writeStringList(this.meta)
        output.writeString(this.name)
        output.writeInt(this.origPrice)
        output.writeString(this.priceUnit)
        output.writeString(this.productCode)
        output.writeStringList(this.productIds)
        // The SKU is written with no presence marker, so it must be non-null. The reader expects
        // its bytes here, between productIds and status, and consumes them through SKU.CREATOR.
        this.sku.writeToParcel(output, flags)
        output.writeInt(this.status)
        output.writeStringList(this.targets)
        output.writeInt(this.trialDays)
        // Stored as an int because the reader maps any nonzero value back to true.
        output.writeInt(if (this.trialEligible) 1 else 0)
        output.writeString(this.type)
    }
}
