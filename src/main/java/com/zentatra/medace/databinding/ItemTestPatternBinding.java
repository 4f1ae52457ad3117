/*
 * Wraps one difficulty card of the bookmark sheet. inflate inflates learn_item_test_pattern, and
 * bind finds the card's background, icon and label by id and fails on the first one missing. The
 * root stays private and is reached through getRoot. The three getters return the same objects as
 * the public fields, so either way of access reaches the same views.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

/**
 * Binds learn_item_test_pattern, one difficulty card (easy, moderate or difficult) of the bookmark sheet: background, icon and label.
 */
public final class ItemTestPatternBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivStoryBackground;

  /**
   * Bound from iv_pattern_icon, not from an id that matches the field's name.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvEasy;

  public ItemTestPatternBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivStoryBackground, @NonNull ImageView ivIcon, @NonNull TextView tvEasy) {
    this.rootView = rootView;
    this.ivStoryBackground = ivStoryBackground;
    this.ivIcon = ivIcon;
    this.tvEasy = tvEasy;
  }

  /** The difficulty icon. */
  @NonNull
  public ImageView getPrimaryView() {
    return ivIcon;
  }

  /** The card background, highlighted when the difficulty is chosen. */
  @NonNull
  public ShapeableImageView getSecondaryView() {
    return ivStoryBackground;
  }

  /** The difficulty label. */
  @NonNull
  public TextView getTertiaryView() {
    return tvEasy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestPatternBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument form with no parent, so the card is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemTestPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_item_test_pattern, parent, false);
    // A null parent is checked here, so attachToParent true with no parent skips attaching instead
    // of throwing, and the caller gets an unattached card.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestPatternBinding bind(@NonNull View rootView) {
    int id;
    // The checks run background, icon, label; the first lookup that returns null leaves id at that
    // view's id for the message after the block.
    missingId: {
      id = R.id.iv_story_background;
      ShapeableImageView ivStoryBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryBackground == null) {
        break missingId;
      }
      id = R.id.iv_pattern_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.tv_easy;
      TextView tvEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvEasy == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemTestPatternBinding((ConstraintLayout) rootView, ivStoryBackground, ivIcon, tvEasy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
