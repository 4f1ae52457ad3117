/*
 * Inflates the playlist row layout and resolves its overflow icon and two text views into a holder
 * whose layout field is the root itself. The two-argument inflate does the inflation and the
 * chained lookups, and the one-argument form calls it with a null parent. The three-argument form
 * attaches the result to parent when asked and parent is non-null. A missing id ends in a
 * NullPointerException naming that id.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

/**
 * A class responsible for interacting with Play List Item
 * layout and UI elements.
 */
public final class PlayListItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root view of the layout.
   */
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout to represent layout.
   */
  public final ConstraintLayout layout;

  /**
   * A ImageView to represent overflow menu.
   */
  public final ShapeableImageView ivOverflow;

  /**
   * A TextView to show the item subtitle.
   */
  public final TextView tvItemSubTitle;

  /**
   * A TextView to represent playlist name.
   */
  public final TextView tvItemTitle;

  /**
   * inflate passes the same ConstraintLayout as rootView and layout, so both fields refer to one
   * view.
   */
  public PlayListItemBinding(final ConstraintLayout rootView,
      final ConstraintLayout layout,
      final ShapeableImageView ivOverflow, final TextView tvItemSubTitle,
      final TextView tvItemTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivOverflow = ivOverflow;
    this.tvItemSubTitle = tvItemSubTitle;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    PlayListItemBinding binding = inflate(inflater, parent);
    // A null parent with attachToParent true leaves the root detached rather than failing.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static PlayListItemBinding inflate(final LayoutInflater inflater,
      final @Nullable ViewGroup parent) {
    final View root = inflater.inflate(R.layout.item_play_list, parent, false);
    int viewId;
    // card_playlist_item and iv_icon must both be present for inflation to succeed, but neither is
    // stored in a field; they are only checked.
    viewId = R.id.card_playlist_item;
    CardView cardPlaylistItem = (CardView) ViewBindings.findChildViewById(root, viewId);
    if (cardPlaylistItem != null) {
      // The root cast comes after the card lookup, so a missing card is reported as a missing id
      // before any ClassCastException from a root that is not a ConstraintLayout.
      final ConstraintLayout binding_root = (ConstraintLayout) root;
      viewId = R.id.iv_icon;
      ShapeableImageView ivIcon = (ShapeableImageView) ViewBindings.findChildViewById(root, viewId);
      if (ivIcon != null) {
        viewId = R.id.iv_overflow;
        ShapeableImageView ivOverflow = (ShapeableImageView) ViewBindings.findChildViewById(root, viewId);
        if (ivOverflow != null) {
          viewId = R.id.tv_item_sub_title;
          TextView tvItemSubTitle = (TextView) ViewBindings.findChildViewById(root, viewId);
          if (tvItemSubTitle != null) {
            viewId = R.id.tv_item_title;
            TextView tvItemTitle = (TextView) ViewBindings.findChildViewById(root, viewId);
            if (tvItemTitle != null) {
              // Reached only when all five lookups returned non-null.
              return new PlayListItemBinding(binding_root, binding_root, ivOverflow, tvItemSubTitle, tvItemTitle);
            }
          }
        }
      }
    }
    // viewId names the first missing view in lookup order. For example, with iv_icon and
    // tv_item_title both absent, only iv_icon is reported.
    final String resourceName = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
