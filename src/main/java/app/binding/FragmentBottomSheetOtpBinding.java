/*
 * Holds the views of the login OTP bottom sheet under a scroll view root: the verify button, back
 * and edit icons, the OTP entry view, an included progress layout, and the texts for the sent-to
 * line, errors and resend. Three of these views carry a second field name, each set from the same
 * constructor argument. Both inflate overloads end in OtpBindingInflater; the one-argument form
 * passes a null parent and no attachment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.login.OtpBindingInflater;

import com.zentatra.medace.ui.common.component.MedAceButton;
import com.zentatra.medace.ui.common.component.otpui.OtpTextView;

/**
 * Binds fragment_bottom_sheet_otp (the OTP sheet of the login flow); OtpBindingInflater builds it.
 * otpInput, tvSubtitle and layoutProgress are the names the sheet uses for otpView,
 * tvEnterOtpSendTo and progress.
 */
public final class FragmentBottomSheetOtpBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MedAceButton btnVerifyOtp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final OtpTextView otpInput;

  @NonNull
  public final ProgressLayoutBinding progress;

  @NonNull
  public final ProgressLayoutBinding layoutProgress;

  @NonNull
  public final TextView tvEnterOtpSendTo;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvOtpError;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvResendOtpTimer;

  public FragmentBottomSheetOtpBinding(@NonNull ScrollView rootView,
      @NonNull MedAceButton btnVerifyOtp, @NonNull ImageView ivBack, @NonNull ImageView ivEdit,
      @NonNull OtpTextView otpView, @NonNull ProgressLayoutBinding progress,
      @NonNull TextView tvEnterOtpSendTo, @NonNull TextView tvOtpError,
      @NonNull TextView tvResendOtp, @NonNull TextView tvResendOtpTimer) {
    this.rootView = rootView;
    this.btnVerifyOtp = btnVerifyOtp;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.otpView = otpView;
    // otpInput, layoutProgress and tvSubtitle are assigned the very objects given for otpView,
    // progress and tvEnterOtpSendTo. Either name of a pair therefore reaches the same view.
    this.otpInput = otpView;
    this.progress = progress;
    this.layoutProgress = progress;
    this.tvEnterOtpSendTo = tvEnterOtpSendTo;
    this.tvSubtitle = tvEnterOtpSendTo;
    this.tvOtpError = tvOtpError;
    this.tvResendOtp = tvResendOtp;
    this.tvResendOtpTimer = tvResendOtpTimer;
  }

  /**
   * Plain getters over the public final fields, returning the same button and error text those
   * fields hold.
   */
  public MedAceButton getBtnVerifyOtp() {
    return btnVerifyOtp;
  }

  public TextView getTvOtpError() {
    return tvOtpError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return OtpBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }

  /**
   * Delegates with a null parent and attachToParent false, so the sheet root comes back detached
   * and the caller adds it where needed.
   */
  @NonNull
  public static FragmentBottomSheetOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
