/*
 * Gives typed access to one onboarding tutorial page. inflate inflates tutorial_layout, and bind
 * finds the image, title, description and login text by id. The instance is built only when all
 * four are found; otherwise a NullPointerException names the first missing id.
 */
package com.zentatra.medace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentatra.medace.R;

/**
 * Binds tutorial_layout: one page of the onboarding tutorial (image, title, description and
 * the login link).
 */
public final class TutorialLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  /**
   * Bound from tv_login.
   */
  @NonNull
  public final TextView tvLogin;

  public TutorialLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage,
      @NonNull TextView tvTitle,
      @NonNull TextView tvDescription,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the page is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind receives the page's own root. Attaching happens next
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tutorial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run image, title, description, login; a failure at tv_description, for example,
    // leaves id at R.id.tv_description and tv_login is never looked up.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout and stores the four views as found.
      return new TutorialLayoutBinding((ConstraintLayout) rootView, ivImage, tvTitle, tvDescription, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
