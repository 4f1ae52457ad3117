package app.belrito.fragments;

/**
 * Injector of BelriToFragment. The Hilt base casts its fragment component to this type before injecting;
 * BelriToFragment has no field injection of its own, so no member is needed.
 */
public interface BelriToFragmentInjector {
}
