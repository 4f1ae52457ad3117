/*
 * Holds the two buttons of the cancel-delete screen plus a second field for the confirm button.
 * The static inflate forwards to the inflater's INSTANCE, which is where the views are looked up.
 */
package com.zentatra.medace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.canceldelete.CancelDeleteBindingInflater;

import com.zentatra.medace.ui.common.component.MedAceButton;

/**
 * Binds fragment_cancel_delete_request (withdraw a pending account deletion);
 * CancelDeleteBindingInflater builds it. btnCancelRequest is the name CancelDeleteRequestFragment
 * uses for btnConfirm.
 */
public final class FragmentCancelDeleteRequestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceButton btnConfirm;

  @NonNull
  public final MedAceButton btnExit;

  /**
   * Not a separate view: the constructor sets it to the same object as btnConfirm, so a listener
   * set through either name goes on one button.
   */
  @NonNull
  public final MedAceButton btnCancelRequest;

  /**
   * Takes only two buttons; the third field is derived from btnConfirm.
   */
  public FragmentCancelDeleteRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedAceButton btnConfirm, @NonNull MedAceButton btnExit) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnExit = btnExit;
    this.btnCancelRequest = btnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelDeleteRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return CancelDeleteBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
