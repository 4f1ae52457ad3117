/*
 * Inflates layout item_features, whose root is a CardView, and stores its icon and name text in
 * final fields. The one- and three-argument inflate overloads both funnel into the two-argument
 * form, which does the lookups; the three-argument form adds the root to parent only when asked
 * and parent is non-null. If either child id is absent, a NullPointerException naming that id is
 * thrown instead of a half-filled binding being returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class FeatureItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView featureIcon;

  @NonNull
  public final TextView featureNameText;

  public FeatureItemBinding(@NonNull CardView rootView, @NonNull ImageView featureIcon,
      @NonNull TextView featureNameText) {
    this.rootView = rootView;
    this.featureIcon = featureIcon;
    this.featureNameText = featureNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static FeatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    FeatureItemBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static FeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the call returns the CardView root itself, which the cast in the
    // constructor call relies on.
    View rootView = inflater.inflate(R.layout.item_features, parent, false);

    int id;
    missingId: {
      id = R.id.ivFeature;
      // ivFeature is checked first, so if both children are missing the message names ivFeature.
      ImageView ivFeature = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.tvFeatureName;
      TextView tvFeatureName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root becomes some type other than CardView.
      return new FeatureItemBinding((CardView) rootView, ivFeature, tvFeatureName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
