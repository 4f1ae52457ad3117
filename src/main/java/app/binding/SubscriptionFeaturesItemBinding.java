/*
 * Inflates the subscription feature row and resolves its icon and label by id into a holder,
 * throwing a NullPointerException that names any missing id. The two-argument inflate does the
 * work, and the one-argument form passes a null parent. The three-argument form attaches the built
 * root to parent only when asked and parent is non-null.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

/**
 * A class responsible for interacting with Subscription
 * Features Item layout and UI elements.
 */
public final class SubscriptionFeaturesItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root view of the layout.
   */
  public final ConstraintLayout rootView;

  /**
   * A ShapeableImageView to show features.
   */
  public final ShapeableImageView ivFeature;

  /**
   * A TextView to show features title.
   */
  public final TextView tvFeature;

  /**
   * Only stores the references; inflate calls it once both views are found.
   */
  public SubscriptionFeaturesItemBinding(final ConstraintLayout rootView,
      final ShapeableImageView ivFeature, final TextView tvFeature) {
    this.rootView = rootView;
    this.ivFeature = ivFeature;
    this.tvFeature = tvFeature;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionFeaturesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static SubscriptionFeaturesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    SubscriptionFeaturesItemBinding binding = inflate(inflater, parent);
    // This addView call is the only attach path, since the two-argument form always inflates with
    // attachToRoot false.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static SubscriptionFeaturesItemBinding inflate(final LayoutInflater inflater,
      final @Nullable ViewGroup parent) {
    final View root = inflater.inflate(R.layout.item_subscription_features, parent, false);
    int viewId;
    viewId = R.id.iv_feature;
    ShapeableImageView ivFeature = (ShapeableImageView) ViewBindings.findChildViewById(root, viewId);
    if (ivFeature != null) {
      viewId = R.id.tv_feature;
      TextView tvFeature = (TextView) ViewBindings.findChildViewById(root, viewId);
      if (tvFeature != null) {
        // The root is cast to ConstraintLayout only here, after both lookups succeed.
        return new SubscriptionFeaturesItemBinding((ConstraintLayout) root, ivFeature, tvFeature);
      }
    }
    // For example, a layout lacking tv_feature leaves viewId at R.id.tv_feature, and the message
    // reports that entry's resource name.
    final String resourceName = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
