package observers

import androidx.fragment.app.Fragment
import api.ErrorHandlingCallback
import api.ViewProvider
import app.callbacks.FragmentCallback
import com.zentatra.medace.api.subscription.subscriptionlist.SubscriptionPlanResponse
import com.zentatra.medace.ui.account.subscription.SubscriptionFragment

/**
 * Handles a list result of a screen: the "my subscriptions" screen shows the plans; any other
 * screen gets the result through FragmentCallback.SuccessReceiver.
 */
class ResponseObserver(private val fragment: Fragment) : ErrorHandlingCallback<Any?>(null, fragment as ViewProvider) {
    override fun onSuccess(data: Any?) {
        super.onSuccess(data)
        when (fragment) {
            is SubscriptionFragment -> fragment.adapter?.submitList((data as SubscriptionPlanResponse?)?.data)
            is FragmentCallback.SuccessReceiver -> fragment.onResult(data)
        }
    }
}
