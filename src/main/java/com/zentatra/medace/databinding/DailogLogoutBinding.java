/*
 * Holds typed references to the views of the dailog_logout layout so they are looked up only once.
 * inflate creates the layout and passes its root to bind. bind checks the five child ids in turn
 * and builds the binding only when all are found; otherwise it throws, naming the first id that is
 * missing. getRoot returns the ConstraintLayout root.
 */
package com.zentatra.medace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.zentatra.medace.ui.common.component.MedAceButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * Binds dailog_logout: icon, title, message and the yes and no buttons.
 */
public final class DailogLogoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvLogoutDesc;

  @NonNull
  public final MedAceButton btnYes;

  @NonNull
  public final MedAceButton btnNo;

  public DailogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogout, @NonNull TextView tvLogout, @NonNull TextView tvLogoutDesc, @NonNull MedAceButton btnYes, @NonNull MedAceButton btnNo) {
    this.rootView = rootView;
    this.ivLogout = ivLogout;
    this.tvLogout = tvLogout;
    this.tvLogoutDesc = tvLogoutDesc;
    this.btnYes = btnYes;
    this.btnNo = btnNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached so that bind receives the layout root itself, not
    // the parent; attaching afterwards with addView keeps that. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.dailog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogLogoutBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that fails breaks out of this labeled block with id still holding the missing id,
    // so the code after the block can name it.
    missingId: {
      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_logout_desc;
      TextView tvLogoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutDesc == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DailogLogoutBinding((ConstraintLayout) rootView, ivLogout, tvLogout, tvLogoutDesc, btnYes, btnNo);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
