package holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemAvailableOfferBinding
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.subscription.plans.CouponItem

/**
 * A coupon offered on the purchase screen: its code, its plan type and an "Apply" label that
 * reads "Applied" once the coupon is in use. A tap hands the coupon to the list's listener (a
 * (CouponItem) -> Unit).
 */
class OfferViewHolder(binding: ItemAvailableOfferBinding) : BindingViewHolder(binding) {

    @Suppress("UNCHECKED_CAST")
    override fun bind(clickListener: Any?, item: Any?, viewBinding: ViewBinding, position: Int) {
        val coupon = item as CouponItem
        val listener = clickListener as (CouponItem) -> Unit
        with(viewBinding as ItemAvailableOfferBinding) {
            tvCouponCode.text = coupon.code
            tvOfferName.text = coupon.planType
            tvApply.setText(if (coupon.isApplied) R.string.ld_applied else R.string.apply)
            root.setOnClickListener { listener(coupon) }
            tvApply.setOnClickListener { listener(coupon) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        OfferViewHolder(ItemAvailableOfferBinding.inflate(LayoutInflater.from(parent.context), parent))
}
