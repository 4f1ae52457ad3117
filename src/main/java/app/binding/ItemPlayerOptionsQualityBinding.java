/*
 * Inflates a playback-quality option row and exposes its divider, quality and selected icons and
 * title. The one-argument inflate uses a null parent, and the three-argument form attaches after
 * the two-argument form returns. The two-argument form checks each required id in turn and throws
 * a NullPointerException naming the first one missing.
 */
package app.binding;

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

public final class ItemPlayerOptionsQualityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget carrying horizontal_divider satisfies the lookup.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView ivQuality;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvTitle;

  public ItemPlayerOptionsQualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalDivider, @NonNull ImageView ivQuality, @NonNull ImageView ivSelected,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.ivQuality = ivQuality;
    this.ivSelected = ivSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout params are not generated from the root's XML attributes.
   */
  @NonNull
  public static ItemPlayerOptionsQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ItemPlayerOptionsQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemPlayerOptionsQualityBinding binding = inflate(inflater, parent);
    // Attaches only when asked and parent is non-null, and only after all required views were
    // found.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemPlayerOptionsQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_player_options_quality, parent, false);
    int id;
    missingId: {
      // container is checked first and must be found, so when it is missing the message names
      // container even if later ids are missing too.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.iv_quality;
      ImageView ivQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivQuality == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemPlayerOptionsQualityBinding((ConstraintLayout) rootView, horizontalDivider,
          ivQuality, ivSelected, tvTitle);
    }
    // The message ends with the missing entry, for example id/iv_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
