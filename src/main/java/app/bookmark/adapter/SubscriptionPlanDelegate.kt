/*
 * Fills one row of the subscription list: the package name, a plan label followed by the purchase
 * date, and a receipt link. The receipt link is visible only when the plan carries a non-empty PDF
 * URL. A tap on the receipt goes through ClickDispatcher with kind 0, which casts the listener
 * back to ItemClickListener<SubscriptionPlanModel> and reports the plan with its position.
 */
package app.bookmark.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.listener.ItemClickListener
import app.ui.adapters.BindingViewHolder
import app.binding.SubscriptionItemBinding
import com.zentatra.medace.api.subscription.subscriptionlist.SubscriptionPlanModel
import filters.ViewUtils
import androidx.viewbinding.ViewBinding
class SubscriptionPlanDelegate(
    binding: SubscriptionItemBinding
) : BindingViewHolder(binding) {

    override fun bind(
        listener: Any?,
        data: Any?,
        viewBinding: ViewBinding,
        position: Int
    ) {
        val subscriptionPlanItem = data as SubscriptionPlanModel
        val binding = viewBinding as SubscriptionItemBinding
        val tpresponse = subscriptionPlanItem
        binding.subscriptionTitle.text = tpresponse.packageName
        // plan is a string resource id, read through the view's context. The result looks like
        // "<plan text> | <purchasedDate>".
        binding.tvYearlyPlan.text =
            binding.tvYearlyPlan.context.getString(tpresponse.plan) + " | " + tpresponse.purchasedDate
        // The receipt is hidden in three cases: when pdfLocation is null, when its url is null, or
        // when the url is empty. Because the row is reused, every bind sets the receipt's
        // visibility.
        if (tpresponse.pdfLocation != null) {
            if (tpresponse.pdfLocation!!.url != null && tpresponse.pdfLocation!!.url!!.isNotEmpty()) {
                ViewUtils.show(binding.tvReceipt)
            } else {
                ViewUtils.hide(binding.tvReceipt)
            }
        } else {
            ViewUtils.hide(binding.tvReceipt)
        }

        // A new dispatcher is attached on every bind, so a reused holder reports the item and
        // position it was last bound to. The listener must be an ItemClickListener of plans, or
        // the cast fails here.
        binding.tvReceipt.setOnClickListener(
            ClickDispatcher(
                (listener as ItemClickListener<SubscriptionPlanModel>),
                subscriptionPlanItem,
                position,
                0
            )
        )
    }

    /**
     * Makes a new holder around a freshly inflated binding; its contents come from a later bind
     * call.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return SubscriptionPlanDelegate(
            SubscriptionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

}
