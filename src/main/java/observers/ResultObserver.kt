package observers

import api.ErrorHandlingCallback
import api2.AppUtils
import com.zentatra.medace.api.subscription.subscription.ActiveSubscriptionResponse
import com.zentatra.medace.ui.account.AccountFragment
import com.zentatra.medace.ui.account.cvUISwitcher
import filters.ViewUtils

/**
 * Handles the account screen's subscriptions result: the user's plans are kept in AppUtils.items,
 * and "My subscriptions" shows only when the selected product has a plan in one of the statuses
 * that give access (2, 3, 4 or 5).
 */
class ResultObserver(private val fragment: AccountFragment) : ErrorHandlingCallback<Any?>(null, fragment) {
    override fun onSuccess(data: Any?) {
        super.onSuccess(data)
        val subs = (data as ActiveSubscriptionResponse?)?.subs ?: return
        AppUtils.items.clear()
        AppUtils.items.addAll(subs)
        val product = fragment.accountViewModel.getSelectedProduct()
        val hasPlan = subs.any { it.status in listOf(2, 3, 5, 4) && it.prodCode == product.code }
        val card = fragment.binding.includeMySubscriptions.cvUISwitcher
        if (hasPlan) ViewUtils.show(card) else ViewUtils.hide(card)
    }
}
