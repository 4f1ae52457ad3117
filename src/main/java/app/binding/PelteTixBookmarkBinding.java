/*
 * Inflates item_peltetix_bookmark and exposes its card, its icon, play, overflow and bookmark
 * images, and its title and subtitle texts as final fields. The short inflate form passes a null
 * parent, and the long form inflates and then may add the root to parent. The two-argument form
 * does the work, checking seven children in order and throwing on the first one that is absent.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

/**
 * Views of item_peltetix_bookmark: a ConstraintLayout root plus card_parent and six other required
 * views.
 */
public final class PelteTixBookmarkBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardParent;

  @NonNull
  public final ImageView ivBookmark;

  /** The bookmark icon again, under the name the bookmark rows use. */
  @NonNull
  public final ImageView ivBookMark;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final ImageView ivOverflow;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only one bookmark image is accepted, and it is assigned to both ivBookmark and ivBookMark, so
   * a property set through either field changes the same view.
   */
  public PelteTixBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardParent, @NonNull ImageView ivBookmark,
      @NonNull ShapeableImageView ivIcon, @NonNull ImageView ivOverflow,
      @NonNull ImageView ivPlay, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.ivBookmark = ivBookmark;
    this.ivBookMark = ivBookmark;
    this.ivIcon = ivIcon;
    this.ivOverflow = ivOverflow;
    this.ivPlay = ivPlay;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PelteTixBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static PelteTixBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    PelteTixBookmarkBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static PelteTixBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The view is inflated detached: parent only supplies layout params, and any attaching happens
    // in the three-argument form.
    View rootView = inflater.inflate(R.layout.item_peltetix_bookmark, parent, false);
    int id;
    missingId: {
      // card_parent is a child card inside the ConstraintLayout root, not the root itself, so it
      // is found by id like the other children.
      id = R.id.card_parent;
      CardView cardParent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardParent == null) {
        break missingId;
      }

      // The lookup uses the camelCase id ivBookMark, and its result fills both bookmark fields
      // through the constructor.
      id = R.id.ivBookMark;
      ImageView ivBookMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBookMark == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_overflow;
      ImageView ivOverflow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOverflow == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // After the root, the arguments follow the lookup order one to one. Because tvSubTitle and
      // tvTitle share a type, swapping them would still compile but put each text in the other's
      // view.
      return new PelteTixBookmarkBinding((ConstraintLayout) rootView, cardParent, ivBookMark,
          ivIcon, ivOverflow, ivPlay, tvSubTitle, tvTitle);
    }
    // Reached only through a break, while id still holds the lookup that returned null; a layout
    // missing both iv_icon and tv_title reports iv_icon, the earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
