/*
 * Inflates layout_create_custom_test_header and keeps typed references to its five image views and
 * three text views. inflate inflates the layout detached, optionally attaches it, then calls bind.
 * bind checks the eight ids in a fixed order and throws for the first one absent. The field names
 * don't follow the id names, so the mapping in bind must be kept in step with the layout and the
 * class comment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * Binds the three-step header of the custom-test screens (subject, settings, preview). It uses
 * the same ids as MultiVariantBinding.bindSubTopicView, with typed fields: content1 is the
 * preview step icon, content2 the subject step icon, label the subject step title, content3 the
 * settings step icon, content4 the settings step title, content5 the preview title and content6
 * and content7 the two dividers.
 */
public final class CustomTestHeaderBinding implements ViewBinding {
  /**
   * The root is public, so callers can read it directly as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView content1;

  @NonNull
  public final ImageView content2;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView content3;

  @NonNull
  public final TextView content4;

  @NonNull
  public final TextView content5;

  @NonNull
  public final ImageView content6;

  @NonNull
  public final ImageView content7;

  public CustomTestHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView content1,
      @NonNull ImageView content2, @NonNull TextView label, @NonNull ImageView content3,
      @NonNull TextView content4, @NonNull TextView content5, @NonNull ImageView content6,
      @NonNull ImageView content7) {
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.label = label;
    this.content3 = content3;
    this.content4 = content4;
    this.content5 = content5;
    this.content6 = content6;
    this.content7 = content7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Besides the one-argument form, which passes a null parent and no attach, this is the only
   * inflate overload.
   */
  @NonNull
  public static CustomTestHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; attaching, when asked for, is done
    // by hand right after.
    View root = inflater.inflate(R.layout.layout_create_custom_test_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTestHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is iv_preview, iv_select_sub_topic, its label, iv_test_settings, its label,
    // tv_preview, then the two dividers. id is set before each find, so a break carries the
    // failing id out. For example, if only the last divider is absent, the message names
    // view_test_settings_topic_devider.
    missingId: {
      id = R.id.iv_preview;
      ImageView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.iv_select_sub_topic;
      ImageView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.iv_select_sub_topic_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.iv_test_settings;
      ImageView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.iv_test_settings_label;
      TextView content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView content5 = ViewBindings.findChildViewById(rootView, id);
      if (content5 == null) {
        break missingId;
      }

      // Both dividers are typed ImageView. A layout that declared them as another view type would
      // throw ClassCastException here rather than the missing-id error.
      id = R.id.view_select_sub_topic_preview_devider;
      ImageView content6 = ViewBindings.findChildViewById(rootView, id);
      if (content6 == null) {
        break missingId;
      }

      id = R.id.view_test_settings_topic_devider;
      ImageView content7 = ViewBindings.findChildViewById(rootView, id);
      if (content7 == null) {
        break missingId;
      }

      // The root cast requires the top of the layout to be a ConstraintLayout.
      return new CustomTestHeaderBinding((ConstraintLayout) rootView, content1, content2, label,
          content3, content4, content5, content6, content7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
