/*
 * Wraps an already inflated share-option card. bind finds the icon and label inside the given root
 * and keeps the root itself as the card, and it is the only way to build this class because the
 * constructor is private.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * One share option of the app share screen (layout item_share_option): a card with an icon and a
 * label.
 */
public final class ShareSlotBinding implements ViewBinding {
  /**
   * This is the root view passed to bind, cast to CardView; getRoot returns it.
   */
  @NonNull
  public final CardView parentCardView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  private ShareSlotBinding(@NonNull CardView parentCardView, @NonNull ImageView ivIcon,
      @NonNull TextView tvLabel) {
    this.parentCardView = parentCardView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return parentCardView;
  }

  @NonNull
  public static ShareSlotBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so a break leaves id naming the first view not found.
    // The root is cast to CardView only after both children exist.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ShareSlotBinding((CardView) rootView, ivIcon, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
