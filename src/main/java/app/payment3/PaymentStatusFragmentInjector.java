package app.payment3;

/**
 * Injector of PaymentStatusFragment. The Hilt base casts its fragment component to this type before injecting;
 * PaymentStatusFragment has no field injection of its own, so no member is needed.
 */
public interface PaymentStatusFragmentInjector {
}
