package app.accountverification;

/**
 * Injector of AccountVerificationFragment. The Hilt base casts its fragment component to this type before injecting;
 * AccountVerificationFragment has no field injection of its own, so no member is needed.
 */
public interface AccountVerificationInjector {
}
