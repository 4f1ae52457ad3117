package filters;

import com.zentatra.medace.ui.account.subscription.SubscriptionFragment;

/**
 * The fragment component as the subscriptions screen sees it when it attaches. The screen gets nothing injected
 * into fields (its view model comes from the Hilt view model factory), so the inject call does nothing.
 */
public interface SubscriptionFragment_GeneratedInjector {

    default void injectSubscriptionFragment(SubscriptionFragment fragment) {
    }
}
