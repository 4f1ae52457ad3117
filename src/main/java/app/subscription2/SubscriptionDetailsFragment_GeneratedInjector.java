package app.subscription2;

/**
 * Injector of SubscriptionDetailsFragment. The Hilt base casts its fragment component to this type before injecting;
 * SubscriptionDetailsFragment has no field injection of its own, so no member is needed.
 */
public interface SubscriptionDetailsFragment_GeneratedInjector {
}
