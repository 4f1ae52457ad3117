/*
 * Inflates a dissection card with an image, lock and play icons and two text lines, and exposes
 * them plus the root card again as content. inflate(inflater) passes a null parent to the
 * two-argument form, and the three-argument form attaches afterwards when both the flag and parent
 * allow it. The two-argument form inflates, looks each id up in order and throws a
 * NullPointerException naming the first id not found.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

public final class ItemDissectionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The same CardView as rootView, since inflate passes the root for both.
   */
  @NonNull
  public final CardView content;

  @NonNull
  public final ShapeableImageView ivDissection;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvItemSubTitle;

  @NonNull
  public final TextView tvItemTitle;

  public ItemDissectionBinding(@NonNull CardView rootView, @NonNull CardView content,
      @NonNull ShapeableImageView ivDissection, @NonNull ImageView ivLock,
      @NonNull ImageView ivPlay, @NonNull TextView tvItemSubTitle, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivDissection = ivDissection;
    this.ivLock = ivLock;
    this.ivPlay = ivPlay;
    this.tvItemSubTitle = tvItemSubTitle;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent leaves the root without layout params built from its XML attributes.
   */
  @NonNull
  public static ItemDissectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ItemDissectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemDissectionBinding binding = inflate(inflater, parent);
    // Both the flag and a non-null parent are needed to attach; otherwise the binding is returned
    // unattached.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemDissectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_dissection, parent, false);
    int id;
    missingId: {
      // Casting first means a root that is not a CardView throws ClassCastException before any id
      // is checked.
      CardView content = (CardView) rootView;

      // Lookups run in this order with id tracking the current one, so if iv_dissection and
      // tv_item_title are both missing the message names iv_dissection.
      id = R.id.iv_dissection;
      // The view must be a ShapeableImageView or a subclass, or this assignment throws
      // ClassCastException.
      ShapeableImageView ivDissection = ViewBindings.findChildViewById(rootView, id);
      if (ivDissection == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_item_sub_title;
      TextView tvItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemDissectionBinding((CardView) rootView, content, ivDissection, ivLock, ivPlay,
          tvItemSubTitle, tvItemTitle);
    }
    // The failing id's full resource name, ending for example in id/ivPlay, is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
