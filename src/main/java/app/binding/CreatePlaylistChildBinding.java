/*
 * Binds the item_create_playlist_child layout, a card holding an image, a check mark, a
 * description and a title. The two-argument inflate does the work: it inflates without attaching,
 * casts the root to a card, then requires four children in turn. The one-argument overload passes
 * a null parent, and the three-argument one adds the root to the parent after success.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

public final class CreatePlaylistChildBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  public CreatePlaylistChildBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView imageView, @NonNull AppCompatImageView ivCheck,
      @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivCheck = ivCheck;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePlaylistChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static CreatePlaylistChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    CreatePlaylistChildBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static CreatePlaylistChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_create_playlist_child, parent, false);
    // Casting before any lookup means a root of another type fails with ClassCastException before
    // any child is checked, and the missing-view message is never reached.
    MaterialCardView cardView = (MaterialCardView) rootView;
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if ivCheck is absent, id stays R.id.ivCheck,
      // and tvDes and tv_title are never searched.
      id = R.id.imageView;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The title is found under tv_title, an id that differs from the field name, so renaming
      // that layout id means changing this line.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CreatePlaylistChildBinding(cardView, imageView, ivCheck, tvDes,
          tvTitle);
    }
    // id still holds the failed lookup, so the exception names exactly the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
