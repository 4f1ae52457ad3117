package otp;

/**
 * Listener of the OTP entry view (OtpTextView.setOtpListener). onInteractionListener is called on
 * every change of the entered digits, onOTPComplete once all digits are entered.
 */
public interface OtpListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
