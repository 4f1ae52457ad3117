/*
 * Holds the views of the account-verification layout: the verify button, the OTP input, the
 * included progress bar, and the error, resend and purpose texts. inflate builds the view tree,
 * adds it to the parent when asked, and hands the root to bind. bind looks up each required child
 * by id in field order and throws, naming the first one absent. The two getters return the same
 * objects as their public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ProgressBarBinding;
import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;
import com.zentatra.medace.ui.common.component.otpui.OtpTextView;

/**
 * Binds fragment_account_verification: the OTP check before an account is deleted.
 */
public final class AccountVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceButton btnVerifyOtp;

  @NonNull
  public final OtpTextView otpInput;

  /**
   * A binding of the included progress-bar layout rather than a view; it is bound from the view
   * found under R.id.progress_bar.
   */
  @NonNull
  public final ProgressBarBinding progress;

  @NonNull
  public final TextView tvOtpError;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvSecurityPurpose;

  public AccountVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedAceButton btnVerifyOtp,
      @NonNull OtpTextView otpInput,
      @NonNull ProgressBarBinding progress,
      @NonNull TextView tvOtpError,
      @NonNull TextView tvResendOtp,
      @NonNull TextView tvSecurityPurpose) {
    this.rootView = rootView;
    this.btnVerifyOtp = btnVerifyOtp;
    this.otpInput = otpInput;
    this.progress = progress;
    this.tvOtpError = tvOtpError;
    this.tvResendOtp = tvResendOtp;
    this.tvSecurityPurpose = tvSecurityPurpose;
  }

  public MedAceButton getBtnVerifyOtp() {
    return btnVerifyOtp;
  }

  public TextView getTvOtpError() {
    return tvOtpError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false returns the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_account_verification, parent, false);
    if (attachToParent) {
      // With attachToParent true a non-null parent is required, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id just before its lookup, so a break leaves id on the first missing view for
    // the message below; e.g. if only tvResendOtp is absent, id stays R.id.tvResendOtp.
    missingId: {
      id = R.id.btnVerifyOtp;
      MedAceButton btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.otp_input;
      OtpTextView otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The included layout is bound only after its root view has been found.
      ProgressBarBinding progress = ProgressBarBinding.bind(progressView);

      id = R.id.tvOtpError;
      TextView tvOtpError = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpError == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvSecurityPurpose;
      TextView tvSecurityPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityPurpose == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new AccountVerificationBinding((ConstraintLayout) rootView, btnVerifyOtp, otpInput, progress, tvOtpError, tvResendOtp, tvSecurityPurpose);
    }
    // Reached only through a break, so the NullPointerException carries the full resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
