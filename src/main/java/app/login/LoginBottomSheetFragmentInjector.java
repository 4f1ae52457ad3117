package app.login;

/**
 * Injector of LoginBottomSheetFragment. The Hilt base casts its fragment component to this type before injecting;
 * LoginBottomSheetFragment has no field injection of its own, so no member is needed.
 */
public interface LoginBottomSheetFragmentInjector {
}
