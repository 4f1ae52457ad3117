package app.login;

/**
 * Injector of OtpBottomSheetFragment. The Hilt base casts its fragment component to this type before injecting;
 * OtpBottomSheetFragment has no field injection of its own, so no member is needed.
 */
public interface OtpBottomSheetFragmentInjector {
}
