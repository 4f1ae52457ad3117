/*
 * Gives typed access to a yes/no dialog layout. inflate inflates generic_dialog_layout and passes
 * its root to bind, which finds the title and the two buttons by id and throws a
 * NullPointerException naming the first one missing.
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
 * Binds generic_dialog_layout: the question and its yes and no buttons.
 */
public final class GenericDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MedAceButton btnYes;

  @NonNull
  public final MedAceButton btnNo;

  public GenericDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull MedAceButton btnYes, @NonNull MedAceButton btnNo) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnYes = btnYes;
    this.btnNo = btnNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the next step so that bind always receives the layout root. With
    // attachToParent true the parent must be non-null, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.generic_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id; if btn_yes is missing,
    // btn_no is never looked up and the message names btn_yes.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      MedAceButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.btn_no;
      MedAceButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      return new GenericDialogLayoutBinding((ConstraintLayout) rootView, tvTitle, btnYes, btnNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
