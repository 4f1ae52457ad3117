package app.subscription.callback;

/**
 * Injector of BuySubscriptionFragment. The Hilt base casts its fragment component to this type before injecting;
 * BuySubscriptionFragment has no field injection of its own, so no member is needed.
 */
public interface BuySubscriptionFragment_GeneratedInjector {
}
