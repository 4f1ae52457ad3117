/*
 * Gives typed access to the four views of the generic info dialog. Both inflate overloads lead
 * into bind, which looks up the icon, title, description and close button in that order. It builds
 * the binding only when all four exist; otherwise it throws, naming the first id not found.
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
 * Binds dialog_show_generic_info: icon, title, description and the close button.
 */
public final class DialogShowGenericInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MedAceButton btnClose;

  /**
   * Stores the references without any check; callers normally reach it through bind.
   */
  public DialogShowGenericInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivInfo, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull MedAceButton btnClose) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static DialogShowGenericInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowGenericInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand so the returned root
    // is always the dialog's own view.
    View root = inflater.inflate(R.layout.dialog_show_generic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowGenericInfoBinding bind(@NonNull View rootView) {
    // id is set before each search so the code after the block reports the exact view. If tv_desc
    // is missing, the break leaves id at tv_desc.
    int id;
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.btn_close;
      MedAceButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new DialogShowGenericInfoBinding((ConstraintLayout) rootView, ivInfo, tvTitle, tvDesc, btnClose);
    }
    // Only reached by a break out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
