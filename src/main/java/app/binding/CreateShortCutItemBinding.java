/*
 * Inflates the course shortcut item layout, whose root card doubles as the card field, and
 * resolves its image, selection marker and title by id. Inflation and lookup live in the
 * two-argument inflate. The one-argument form supplies a null parent, and the three-argument form
 * adds the built root to parent only if requested and parent is non-null. Any missing id produces
 * a NullPointerException naming it.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

/**
 * A class responsible for interacting with Create Short Cut
 * Item layout and UI elements.
 */
public final class CreateShortCutItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root view of the layout.
   */
  public final MaterialCardView rootView;

  /**
   * A ShapeableImageView to represent course.
   */
  public final ShapeableImageView imgCourse;

  /**
   * A ImageView to represent selected course.
   */
  public final ImageView ivSelected;

  /**
   * A MaterialCardView to represent card layout.
   */
  public final MaterialCardView card;

  /**
   * A TextView to represent title.
   */
  public final TextView tvTitle;

  /**
   * rootView and card are separate parameters, but inflate passes the same MaterialCardView for
   * both.
   */
  public CreateShortCutItemBinding(final MaterialCardView rootView,
      final ShapeableImageView imgCourse, final ImageView ivSelected,
      final MaterialCardView card, final TextView tvTitle) {
    this.rootView = rootView;
    this.imgCourse = imgCourse;
    this.ivSelected = ivSelected;
    this.card = card;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateShortCutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static CreateShortCutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    CreateShortCutItemBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static CreateShortCutItemBinding inflate(final LayoutInflater inflater,
      final @Nullable ViewGroup parent) {
    // attachToRoot is false, so the returned view is the layout root itself, which the cast below
    // relies on.
    final View root = inflater.inflate(R.layout.item_create_short_cut, parent, false);
    int viewId;
    viewId = R.id.img_course;
    ShapeableImageView imgCourse = (ShapeableImageView) ViewBindings.findChildViewById(root, viewId);
    if (imgCourse != null) {
      viewId = R.id.iv_selected;
      ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(root, viewId);
      if (ivSelected != null) {
        // The cast to MaterialCardView happens only after img_course and iv_selected are found. A
        // root of another type therefore surfaces as ClassCastException at this point, while a
        // missing image id is reported first as a NullPointerException.
        final MaterialCardView binding_root = (MaterialCardView) root;
        viewId = R.id.tv_title;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (tvTitle != null) {
          return new CreateShortCutItemBinding(binding_root, imgCourse, ivSelected, binding_root, tvTitle);
        }
      }
    }
    // For example, if iv_selected is absent, viewId still holds R.id.iv_selected and the message
    // ends with its resource name.
    final String resourceName = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
