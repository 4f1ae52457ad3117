package verification

/**
 * The OTP listener under the name AccountVerificationFragment uses; FragmentCallbackArgs is the
 * listener of both OTP screens (kind 0 account verification, kind 1 login OTP sheet).
 */
typealias OtpEntryListener = app.accountverification.FragmentCallbackArgs
