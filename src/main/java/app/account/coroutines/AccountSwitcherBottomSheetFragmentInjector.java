package app.account.coroutines;

/**
 * Injector of AccountSwitcherBottomSheetFragment. The Hilt base casts its fragment component to this type before injecting;
 * AccountSwitcherBottomSheetFragment has no field injection of its own, so no member is needed.
 */
public interface AccountSwitcherBottomSheetFragmentInjector {
}
