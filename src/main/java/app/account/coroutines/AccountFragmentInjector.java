package app.account.coroutines;

/**
 * Injector of AccountFragment. The Hilt base casts its fragment component to this type before injecting;
 * AccountFragment has no field injection of its own, so no member is needed.
 */
public interface AccountFragmentInjector {
}
