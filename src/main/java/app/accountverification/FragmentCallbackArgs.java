/*
 * Drives the verify button and error label of an OTP screen from OtpListener events. Completing
 * the code enables verify, and any other interaction disables it and hides the error. kind selects
 * which fragment type the held fragment is cast to.
 */
package app.accountverification;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zentatra.medace.ui.account.accountverification.AccountVerificationFragment;
import com.zentatra.medace.ui.login.OtpBottomSheetFragment;

import otp.OtpListener;

public final class FragmentCallbackArgs implements OtpListener {
    public final Fragment fragment;
    public final int kind;

    public FragmentCallbackArgs(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Any change of the digits hides the last error and disables verify until the code is whole
     * again.
     */
    @Override
    public void onInteractionListener() {
        setVerifyEnabled(false);
    }

    /**
     * The code itself is not read here. Enabling only restores the button and leaves any error
     * label as it is.
     */
    @Override
    public void onOTPComplete(String otp) {
        setVerifyEnabled(true);
    }

    /**
     * Kind 0 is AccountVerificationFragment, any other kind OtpBottomSheetFragment.
     */
    private void setVerifyEnabled(boolean enabled) {
        View verifyButton;
        TextView otpError;
        // The cast must match the fragment given to the constructor, or the first event throws
        // ClassCastException.
        if (kind == 0) {
            AccountVerificationFragment screen = (AccountVerificationFragment) fragment;
            verifyButton = screen.getBinding().btnVerifyOtp;
            otpError = screen.getBinding().tvOtpError;
        } else {
            OtpBottomSheetFragment screen = (OtpBottomSheetFragment) fragment;
            verifyButton = screen.getBinding().getBtnVerifyOtp();
            otpError = screen.getBinding().getTvOtpError();
        }
        verifyButton.setEnabled(enabled);
        // Half opacity marks the disabled state, and full opacity restores it.
        verifyButton.setAlpha(enabled ? 1.0f : 0.5f);
        if (!enabled) {
            otpError.setVisibility(View.GONE);
        }
    }
}
