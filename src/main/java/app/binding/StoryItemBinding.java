/*
 * Inflates a story item and keeps its root, an add icon, a background image, a story image and a
 * course name text. All inflate overloads end in the two-argument form. That form requires four
 * children, checked in a fixed order, and throws, naming the first one absent.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryItemBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Every child that inflate looks up is stored in a field, so the check list and the field list
   * match one for one.
   */
  public final ImageView ivAdd;

  public final ShapeableImageView ivStoryBackground;

  public final ShapeableImageView ivStoryImage;

  public final TextView tvCourseName;

  public StoryItemBinding(ConstraintLayout rootLayout, ImageView ivAdd,
      ShapeableImageView ivStoryBackground, ShapeableImageView ivStoryImage,
      TextView tvCourseName) {
    this.rootLayout = rootLayout;
    this.ivAdd = ivAdd;
    this.ivStoryBackground = ivStoryBackground;
    this.ivStoryImage = ivStoryImage;
    this.tvCourseName = tvCourseName;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters.
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static StoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    StoryItemBinding binding = inflate(inflater, parent);
    // Attachment needs both the flag and a parent; otherwise the detached root is returned for the
    // caller to add.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static StoryItemBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated detached even when a parent is given; the parent then only supplies layout
    // parameters.
    View rootView = inflater.inflate(R.layout.item_story, parent, false);
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivStoryBackground;
      ShapeableImageView ivStoryBackground =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStoryBackground == null) {
        break missingId;
      }

      id = R.id.ivStoryImage;
      ShapeableImageView ivStoryImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStoryImage == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all four children are found, so a wrong
      // root type surfaces as ClassCastException, not as the missing-view exception.
      return new StoryItemBinding((ConstraintLayout) rootView, ivAdd, ivStoryBackground,
          ivStoryImage, tvCourseName);
    }
    // For example, with ivStoryImage absent, two lookups pass, the third breaks, and the message
    // names R.id.ivStoryImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
