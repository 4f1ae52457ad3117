package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * A class responsible for interacting with Options Item
 * layout and UI elements.
 */
public final class PlayerOptionsItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root view of the layout.
   */
  public final ConstraintLayout rootView;

  /**
   * A View to represent horizontal divider.
   */
  public final View horizontalDivider;

  /**
   * A ImageView to represent option is selected or not.
   */
  public final ImageView ivSelected;

  /**
   * A TextView to represent option title.
   */
  public final TextView tvTitle;

  public PlayerOptionsItemBinding(final ConstraintLayout rootView,
      final View horizontalDivider,
      final ImageView ivSelected, final TextView tvTitle) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.ivSelected = ivSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the option row without attaching it. A NullPointerException names the first missing
   * view among horizontal_divider, iv_selected and tv_title.
   */
  @NonNull
  public static PlayerOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static PlayerOptionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    PlayerOptionsItemBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static PlayerOptionsItemBinding inflate(final LayoutInflater inflater,
      final @Nullable ViewGroup parent) {
    final View root = inflater.inflate(R.layout.item_player_options, parent, false);
    int viewId;
    // The divider is kept as a plain View, so any view type in the layout satisfies this lookup.
    viewId = R.id.horizontal_divider;
    View horizontalDivider = ViewBindings.findChildViewById(root, viewId);
    if (horizontalDivider != null) {
      viewId = R.id.iv_selected;
      ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(root, viewId);
      if (ivSelected != null) {
        viewId = R.id.tv_title;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (tvTitle != null) {
          // The root must be a ConstraintLayout.
          return new PlayerOptionsItemBinding((ConstraintLayout) root, horizontalDivider, ivSelected, tvTitle);
        }
      }
    }
    // viewId holds the ID of the lookup that returned null.
    final String resourceName = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
