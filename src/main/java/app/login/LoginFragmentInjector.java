package app.login;

/**
 * Injector of LoginFragment. The Hilt base casts its fragment component to this type before injecting;
 * LoginFragment has no field injection of its own, so no member is needed.
 */
public interface LoginFragmentInjector {
}
