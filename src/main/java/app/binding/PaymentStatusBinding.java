/*
 * Holds the payment result screen's button, status icon and two texts; with no bind method,
 * instances come only from inflate or the public constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.payment3.PaymentStatusBindingInflater;

import com.zentatra.medace.ui.common.component.MedAceButton;

/**
 * Binds fragment_payment_status (the result of a payment); PaymentStatusBindingInflater builds it.
 */
public final class PaymentStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceButton btnNext;

  @NonNull
  public final ImageView ivPaymentStatus;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPaymentStatus;

  public PaymentStatusBinding(@NonNull ConstraintLayout rootView, @NonNull MedAceButton btnNext,
      @NonNull ImageView ivPaymentStatus, @NonNull TextView tvMessage,
      @NonNull TextView tvPaymentStatus) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivPaymentStatus = ivPaymentStatus;
    this.tvMessage = tvMessage;
    this.tvPaymentStatus = tvPaymentStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands the whole inflation to the PaymentStatusBindingInflater singleton with all three
    // arguments unchanged, so how views are found, how parent is used and what happens on a
    // missing view all rest with that class.
    return PaymentStatusBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
