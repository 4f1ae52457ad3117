/*
 * Gives typed access to the thank-you dialog's views. inflate builds the layout, and bind finds
 * the thank-you text, the e-mail text and the close button in that order. If one is missing, bind
 * throws with that id's resource name instead of returning a partly filled binding.
 */
package com.zentatra.medace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zentatra.medace.ui.common.component.MedAceButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * Binds dialog_thank_you: the thank-you title, the optional e-mail note and the close button.
 */
public final class DialogThankYouBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvThankYou;

  @NonNull
  public final TextView tvReceiveEmail;

  @NonNull
  public final MedAceButton btnClose;

  /**
   * Plain field assignment with no checks.
   */
  public DialogThankYouBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvThankYou, @NonNull TextView tvReceiveEmail, @NonNull MedAceButton btnClose) {
    this.rootView = rootView;
    this.tvThankYou = tvThankYou;
    this.tvReceiveEmail = tvReceiveEmail;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent and no attach.
   */
  @NonNull
  public static DialogThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThankYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true, the root is added to parent
    // afterwards.
    View root = inflater.inflate(R.layout.dialog_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThankYouBinding bind(@NonNull View rootView) {
    // Holds the id under search so that a break can report it. With tv_receive_email absent, the
    // message names tv_receive_email and btn_close is never searched.
    int id;
    missingId: {
      id = R.id.tv_thank_you;
      TextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      id = R.id.tv_receive_email;
      TextView tvReceiveEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveEmail == null) {
        break missingId;
      }

      id = R.id.btn_close;
      MedAceButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a ConstraintLayout for this
      // cast.
      return new DialogThankYouBinding((ConstraintLayout) rootView, tvThankYou, tvReceiveEmail, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
